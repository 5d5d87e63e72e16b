// Stand-in for media3's SessionDescriptionParser (renamed): keeps the SDP text.
package e1;

public final class j0_2 {
    private j0_2() {}

    public static i0_2 a(String sdp) {
        return new i0_2(sdp);
    }
}
