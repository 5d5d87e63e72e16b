// Stand-in for Filament's error helper: reports a failure by throwing IllegalStateException.
package errors;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
