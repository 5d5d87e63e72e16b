// Stand-in for media3's SampleQueue.
package source;

import extract.TrackSink;

public class SampleBuffer implements TrackSink {
}
