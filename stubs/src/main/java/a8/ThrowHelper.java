// Stand-in for an R8-outlined throw helper (renamed): only the members this app calls.
package a8;

public class ThrowHelper {
    /** Reached only from switch defaults that cannot happen: always throws. */
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
}
