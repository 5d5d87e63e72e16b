// Stand-in for shared string-building helpers: only the members this app calls.
package android.support.v4.media.session;

public final class StringHelpers {
    private StringHelpers() {}

    public static String concat(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder builderOf(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    /** One hashCode step: (acc + s.hashCode()) * mul. */
    public static int hashStep(String s, int acc, int mul) {
        return (acc + s.hashCode()) * mul;
    }
}
