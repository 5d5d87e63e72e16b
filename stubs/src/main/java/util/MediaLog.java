// Stand-in for media3's Log.
package util;

import android.util.Log;

public final class MediaLog {
    private MediaLog() {}

    public static void error(String tag, String message) {
        // Unlike media3's Log.e, ignores any configured log level.
        Log.e(tag, message);
    }
}
