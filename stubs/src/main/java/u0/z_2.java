// Stand-in for a renamed R8 static helper: b() is an outlined call with nothing to do here.
package u0;

public final class z_2 {
    private z_2() {}

    public static void b() {
    }

    /** Outlined failure: always throws. */
    public static void i(String message) {
        throw new IllegalStateException(message);
    }
}
