// Stand-in for media3's Log: only the members this app calls.
package o0;

public final class Log {
    private Log() {}

    /** Log.w(tag, message). */
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
