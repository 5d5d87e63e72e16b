// Stand-in for media3's SessionDescriptionParser: keeps the SDP text.
package e1;

public final class SessionDescriptionParser {
    private SessionDescriptionParser() {}

    public static SessionDescription parse(String sdp) {
        // Keeps the raw text, where media3 parses it into fields.
        return new SessionDescription(sdp);
    }
}
