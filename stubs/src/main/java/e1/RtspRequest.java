// Stand-in for media3's RtspRequest: method the method, headers the headers.
package e1;

public class RtspRequest {
    public final int method;
    public final RtspHeaders headers;

    public RtspRequest(int method, RtspHeaders headers) {
        this.method = method;
        this.headers = headers;
    }
}
