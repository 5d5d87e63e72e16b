// Stand-in for Kotlin's require() failure: always throws IllegalArgumentException.
package requirements;

public final class Log2 {
    private Log2() {}

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
