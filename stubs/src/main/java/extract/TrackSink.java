// Stand-in for media3's TrackOutput.
package extract;

public interface TrackSink {
}
