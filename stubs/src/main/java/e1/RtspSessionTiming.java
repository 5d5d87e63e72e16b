// Stand-in for media3's RtspSessionTiming: startTimeMs is the start time in ms; DEFAULT the default (live, from 0).
package e1;

public class RtspSessionTiming {
    public static final RtspSessionTiming DEFAULT = new RtspSessionTiming(0);
    public final long startTimeMs;

    public RtspSessionTiming(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    /** "npt=<start>-[end]". */
    public static RtspSessionTiming parseTiming(String range) {
        // Throws IllegalArgumentException here, not media3's ParserException, and the end time is
        // dropped.
        if (!range.startsWith("npt=")) {
            throw new IllegalArgumentException("Invalid range: " + range);
        }
        String start = range.substring(4).split("-")[0];
        return new RtspSessionTiming(start.equals("now") ? 0 : (long) (Double.parseDouble(start) * 1000));
    }
}
