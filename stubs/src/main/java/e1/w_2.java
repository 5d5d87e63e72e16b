// Stand-in for media3's RtspUdpUnsupportedTransportException (renamed).
package e1;

public class w_2 extends androidx.datastore.preferences.protobuf.k_2 {
    public w_2(String message) {
        super(message);
    }
}
