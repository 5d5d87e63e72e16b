// Stand-in for Kotlin's require() failure in ViewModelProvider: always throws IllegalArgumentException.
package models;

public final class ModelChecks {
    private ModelChecks() {}

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
