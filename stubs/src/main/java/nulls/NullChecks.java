// Stand-in for a null-check failure: always throws NullPointerException.
package nulls;

public final class NullChecks {
    private NullChecks() {}

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
