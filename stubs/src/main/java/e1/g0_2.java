// Stand-in for media3's RtspTrackTiming parser (renamed): RTP-Info parsing is not part of this app.
package e1;

import android.net.Uri;

public final class g0_2 {
    private g0_2() {}

    public static d6.y0_2 a(Uri sessionUri, String rtpInfo) throws common.ParseFailure {
        throw common.ParseFailure.malformed("RTP-Info is not supported: " + rtpInfo, null);
    }
}
