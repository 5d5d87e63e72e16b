// Stand-in for media3's ProgressiveMediaPeriod: setSeekMap takes the seek map.
package i1;

public class ProgressiveMediaPeriod {
    public q1.SeekMap seekMap;

    public void setSeekMap(q1.SeekMap map) {
        seekMap = map;
    }
}
