// Stand-in for Firebase's Provider.
package n7;

public interface Provider {
    Object get();
}
