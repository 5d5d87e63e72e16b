// Stand-in for media3's SessionDescription: the SDP text.
package e1;

public class SessionDescription {
    public final String text;

    public SessionDescription(String text) {
        this.text = text;
    }
}
