// Stand-in for media3's MediaMetricsListener (renamed): null when the device has no media metrics service.
package t0;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

public class i_2 {
    private final LogSessionId sessionId;

    private i_2(LogSessionId sessionId) {
        this.sessionId = sessionId;
    }

    public static i_2 g(Context context) {
        MediaMetricsManager manager = (MediaMetricsManager) context.getSystemService(Context.MEDIA_METRICS_SERVICE);
        return manager == null ? null : new i_2(manager.createPlaybackSession().getSessionId());
    }

    public LogSessionId i() {
        return sessionId;
    }
}
