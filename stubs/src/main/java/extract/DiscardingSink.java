// Stand-in for media3's DiscardingTrackOutput (renamed).
package extract;

public final class DiscardingSink implements TrackSink {
}
