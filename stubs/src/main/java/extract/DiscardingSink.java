// Stand-in for media3's DiscardingTrackOutput.
package extract;

public final class DiscardingSink implements TrackSink {
}
