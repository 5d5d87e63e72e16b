// Stand-in for media3's SampleQueue (renamed).
package source;

import extract.TrackSink;

public class SampleBuffer implements TrackSink {
}
