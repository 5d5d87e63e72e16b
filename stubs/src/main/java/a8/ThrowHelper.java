// Stand-in for a shared throw helper: only the members this app calls.
package a8;

public class ThrowHelper {
    /** Reached only from switch defaults that cannot happen: always throws. */
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
}
