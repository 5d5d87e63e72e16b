// Stand-in for media3's MediaMetricsListener: null when the device has no media metrics service.
package t0;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

public class MediaMetricsListener {
    /**
     * Keeps only the id; media3's listener also reports playback metrics to the session.
     */
    private final LogSessionId sessionId;

    private MediaMetricsListener(LogSessionId sessionId) {
        this.sessionId = sessionId;
    }

    public static MediaMetricsListener create(Context context) {
        MediaMetricsManager manager = (MediaMetricsManager) context.getSystemService(Context.MEDIA_METRICS_SERVICE);
        return manager == null ? null : new MediaMetricsListener(manager.createPlaybackSession().getSessionId());
    }

    public LogSessionId getLogSessionId() {
        return sessionId;
    }
}
