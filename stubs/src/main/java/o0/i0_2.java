// Stand-in for media3's Util: only the members this app calls.
package o0;

public final class i0_2 {
    private i0_2() {}

    /** msToUs, keeping C.TIME_UNSET. */
    public static long M(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
