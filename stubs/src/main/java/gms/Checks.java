// Stand-in for Play services' Preconditions.
package gms;

public final class Checks {
    private Checks() {}

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
