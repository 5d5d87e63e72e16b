// Stand-in for media3's Log: only the members this app calls.
package o0;

public final class a_2 {
    private a_2() {}

    /** Log.w(tag, message). */
    public static void s(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
