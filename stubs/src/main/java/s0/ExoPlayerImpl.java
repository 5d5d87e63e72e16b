// Stand-in for media3's ExoPlayerImpl: only its analytics collector analyticsCollector.
package s0;

public class ExoPlayerImpl {
    public final t0.DefaultAnalyticsCollector analyticsCollector = new t0.DefaultAnalyticsCollector();
}
