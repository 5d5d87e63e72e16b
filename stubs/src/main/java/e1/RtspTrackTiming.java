// Stand-in for media3's RtspTrackTiming parser: RTP-Info parsing is not part of this app.
package e1;

import android.net.Uri;

public final class RtspTrackTiming {
    private RtspTrackTiming() {}

    public static d6.RegularImmutableList parseTrackTiming(Uri sessionUri, String rtpInfo) throws common.ParseFailure {
        // Always throws, unlike media3, which parses RTP-Info.
        throw common.ParseFailure.malformed("RTP-Info is not supported: " + rtpInfo, null);
    }
}
