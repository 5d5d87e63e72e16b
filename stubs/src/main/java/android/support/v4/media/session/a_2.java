// Stand-in for shared string-building helpers: only the members this app calls.
package android.support.v4.media.session;

public final class a_2 {
    private a_2() {}

    public static String j(String a, int b, String c) {
        return a + b + c;
    }

    public static String k(String a, String b) {
        return a + b;
    }

    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder p(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /** One hashCode step: (acc + s.hashCode()) * mul. */
    public static int g(String s, int acc, int mul) {
        return (acc + s.hashCode()) * mul;
    }
}
