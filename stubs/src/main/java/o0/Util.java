// Stand-in for media3's Util: only the members this app calls.
package o0;

public final class Util {
    private Util() {}

    /** msToUs, keeping C.TIME_UNSET. */
    public static long msToUs(long timeMs) {
        // Only C.TIME_UNSET passes through unchanged here, while media3 also keeps
        // C.TIME_END_OF_SOURCE.
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
