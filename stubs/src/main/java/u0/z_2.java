// Stand-in for a static helper: b() is a call with nothing to do here.
package u0;

public final class z_2 {
    private z_2() {}

    public static void b() {
    }

    /** A failure: always throws. */
    public static void i(String message) {
        throw new IllegalStateException(message);
    }
}
