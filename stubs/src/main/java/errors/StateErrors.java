// Stand-in for Kotlin's check()/error() failure: always throws IllegalStateException.
package errors;

public final class StateErrors {
    private StateErrors() {}

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
