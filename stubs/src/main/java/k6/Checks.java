// Stand-in for AutoValue's null-property failure: always throws.
package k6;

public final class Checks {
    private Checks() {}

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
