// Stand-in for a Tink key holder (renamed).
package r6;

public interface KeyHolder {
    Object getKey();
}
