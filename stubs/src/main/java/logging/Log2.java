// Stand-in for a library's warning logger (Gson's): only the members this app calls.
package logging;

import android.util.Log;

public final class Log2 {
    private Log2() {}

    public static void warn(String message, Throwable cause) {
        Log.w("Log2", message, cause);
    }
}
