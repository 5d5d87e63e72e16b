// Stand-in for a DataStore writer (no creator in this app): KEY is its preference key; write(prefs, value) stores it.
package l7;

public final class PreferenceWriter {
    public static final Object KEY = "key";

    private PreferenceWriter() {}

    public static void write(a0.MutablePreferences prefs, String value) {
        prefs.set(KEY, value);
    }
}
