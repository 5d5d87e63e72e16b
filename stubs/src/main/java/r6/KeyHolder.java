// Stand-in for a Tink key holder.
package r6;

public interface KeyHolder {
    Object getKey();
}
