// Stand-in for media3's ProgressiveMediaPeriod: E takes the seek map.
package i1;

public class w0_2 {
    public q1.z_2 seekMap;

    public void E(q1.z_2 map) {
        seekMap = map;
    }
}
