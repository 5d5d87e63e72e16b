// Stand-in for media3's NetworkTypeObserver: c reports a network type.
package o0;

public class s_2 {
    public int networkType;

    public void c(int type) {
        networkType = type;
    }
}
