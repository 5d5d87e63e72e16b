// Stand-in for a static helper: trackConversion() has nothing to do here.
package u0;

public final class Helpers {
    private Helpers() {}

    public static void trackConversion() {
    }

    /** A failure: always throws. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
