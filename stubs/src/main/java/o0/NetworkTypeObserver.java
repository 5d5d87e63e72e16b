// Stand-in for media3's NetworkTypeObserver: updateNetworkType reports a network type.
package o0;

public class NetworkTypeObserver {
    public int networkType;

    public void updateNetworkType(int type) {
        networkType = type;
    }
}
