// Stand-in for media3's RtspClient.SessionInfoListener (renamed).
package e1;

public interface r_2 {
    void e(String message, Throwable cause);
}
