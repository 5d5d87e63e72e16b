// Stand-in for Kotlin's check()/AutoValue's missing-property failure: always throws IllegalStateException.
package checks;

public final class Checks {
    private Checks() {}

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWithDetails(StringBuilder details, String prefix) {
        throw new IllegalStateException(prefix + details);
    }
}
