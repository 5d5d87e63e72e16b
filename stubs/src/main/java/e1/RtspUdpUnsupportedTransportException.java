// Stand-in for media3's RtspUdpUnsupportedTransportException (renamed).
package e1;

public class RtspUdpUnsupportedTransportException extends androidx.datastore.preferences.protobuf.RtspPlaybackException {
    public RtspUdpUnsupportedTransportException(String message) {
        super(message);
    }
}
