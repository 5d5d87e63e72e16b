// Stand-in for media3's PlayerId.LogSessionIdApi31 (renamed): a(id) sets the id.
package t0;

import android.media.metrics.LogSessionId;

public class j_2 {
    public LogSessionId logSessionId;

    public void a(LogSessionId id) {
        logSessionId = id;
    }
}
