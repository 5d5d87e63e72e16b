// Stand-in for media3's RtspClient: only the members this app uses. RTSP playback is not part of this app.
package e1;

import android.net.Uri;
import android.util.SparseArray;
import java.util.List;

public abstract class RtspClient {
    public final SparseArray pendingRequests = new SparseArray();
    public c6.MessageSender messageSender;
    public SessionInfoListener sessionInfoListener;
    public PlaybackEventListener playbackEventListener;
    public MessageChannel messageChannel;
    public String userAgent;
    public Uri uri;
    public z8.TaggedPair credentials;
    public String sessionId;
    public boolean receivedAuthorizationRequest;
    public RtspMessageUtil.AuthInfo authenticationInfo;
    public KeepAliveMonitor keepAliveMonitor;
    public long sessionTimeoutMs;
    /** -1 closed, 0 init, 1 ready, 2 playing. */
    public int state;
    public long pendingSeekPositionUs;

    /** Sets up the next track. */
    public abstract void setUpNextTrack();

    /** Reports a failure to the session listener. */
    public static void reportFailure(RtspClient client, Exception error) {
        // This always goes to the session listener; media3 sends the failure to the playback
        // listener once playback has been requested.
        client.sessionInfoListener.onSessionTimelineRequestFailed(String.valueOf(error.getMessage()), error);
    }

    public interface PlaybackEventListener {
        void onRtspSetupCompleted(long startPositionUs, d6.ImmutableList trackTimings);
    }

    public interface MessageChannel {
        void send(List lines);
    }
}
