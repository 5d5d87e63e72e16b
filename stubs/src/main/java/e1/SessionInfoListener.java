// Stand-in for media3's RtspClient.SessionInfoListener.
package e1;

public interface SessionInfoListener {
    void onSessionTimelineRequestFailed(String message, Throwable cause);
}
