// Stand-in for media3 RTSP's message sender, which also serves as a response holder.
// Sender: p the next CSeq, r the client (e1.RtspClient). Response: p status, q headers, r body.
package c6;

import android.net.Uri;

public class MessageSender {
    public int p;
    public Object q;
    public Object r;
    public Object lastRequest;

    public MessageSender(int firstCseq, int unused) {
        this.p = firstCseq;
    }

    /** A request of the method with the session and headers (a map) for the URI, as RTSP lines. */
    public Object buildRequest(int method, String session, Object headers, Uri uri) {
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add(e1.RtspMessageUtil.toMethodString(method) + " " + uri + " RTSP/1.0");
        lines.add("CSeq: " + p++);
        if (session != null) {
            lines.add("Session: " + session);
        }
        for (java.util.Map.Entry<?, ?> header : ((java.util.Map<?, ?>) headers).entrySet()) {
            lines.add(header.getKey() + ": " + header.getValue());
        }
        lines.add("");
        return lines;
    }

    /** Sends a request on the client's channel. */
    public void sendRequest(Object request) {
        lastRequest = request;
        ((e1.RtspClient) r).messageChannel.send((java.util.List) request);
    }

    /** Resends the last request (with credentials). */
    public void retryLastRequest() {
        // The stored lines are resent unchanged, with the same CSeq; media3 rebuilds the request
        // with a fresh CSeq and an Authorization header.
        if (lastRequest != null) {
            sendRequest(lastRequest);
        }
    }
}
