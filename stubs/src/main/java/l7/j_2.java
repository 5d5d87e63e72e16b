// Stand-in for a renamed DataStore writer (no creator in this app): d is its preference key; d(prefs, value) stores it.
package l7;

public final class j_2 {
    public static final Object d = "key";

    private j_2() {}

    public static void d(a0.b_2 prefs, String value) {
        prefs.c(d, value);
    }
}
