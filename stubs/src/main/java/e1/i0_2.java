// Stand-in for media3's SessionDescription (renamed): the SDP text.
package e1;

public class i0_2 {
    public final String text;

    public i0_2(String text) {
        this.text = text;
    }
}
