// Stand-in for media3's RtspUdpUnsupportedTransportException.
package e1;

public class RtspUdpUnsupportedTransportException extends androidx.datastore.preferences.protobuf.RtspPlaybackException {
    public RtspUdpUnsupportedTransportException(String message) {
        super(message);
    }
}
