// Stand-in for media3's RtspSessionHeader: sessionId the session id, timeoutMs the timeout in ms.
package e1;

public class RtspSessionHeader {
    public final Object sessionId;
    public final long timeoutMs;

    public RtspSessionHeader(String sessionId, long timeoutMs) {
        this.sessionId = sessionId;
        this.timeoutMs = timeoutMs;
    }
}
