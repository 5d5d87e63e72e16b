// Stand-in for media3's PlayerId.LogSessionIdApi31: setLogSessionId(id) sets the id.
package t0;

import android.media.metrics.LogSessionId;

public class LogSessionIdApi31 {
    /**
     * Starts null and takes any number of sets, where media3 starts at LOG_SESSION_ID_NONE and
     * allows one set.
     */
    public LogSessionId logSessionId;

    public void setLogSessionId(LogSessionId id) {
        logSessionId = id;
    }
}
