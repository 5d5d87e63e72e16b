// Stand-in for media3's TrackOutput (renamed).
package extract;

public interface TrackSink {
}
