/*
 * Keeps its session manager and its pending video, audio and text format updates in public fields.
 * onEvents has an empty body, so events leave all of them unchanged.
 */
package app.plugin2;

/** Media3's MediaMetricsListener: the analytics listener that records playback metrics. */
public class MetricsService implements MetricsRecord {
    public int value;
    public SessionManager sessionManager;
    public c6.FormatUpdate pendingVideo;
    public c6.FormatUpdate pendingAudio;
    public c6.FormatUpdate pendingText;

    /** The analytics events of one player step; this app records no playback metrics. */
    public void onEvents(l0.Settings player, r6.PrefsPair events) {
    }

    /** media3's PlaybackSessionManager: the session id of a period. */
    public interface SessionManager {
        String sessionFor(Object timeline, i1.PeriodId periodId);
    }
}
