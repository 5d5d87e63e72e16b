// Stand-in for media3's RtspSessionHeader (renamed): q the session id, p the timeout in ms.
package e1;

public class c0_2 {
    public final Object q;
    public final long p;

    public c0_2(String sessionId, long timeoutMs) {
        this.q = sessionId;
        this.p = timeoutMs;
    }
}
