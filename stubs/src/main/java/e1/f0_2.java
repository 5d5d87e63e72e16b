// Stand-in for media3's RtspSessionTiming (renamed): a is the start time in ms; c the default (live, from 0).
package e1;

public class f0_2 {
    public static final f0_2 c = new f0_2(0);
    public final long a;

    public f0_2(long startTimeMs) {
        this.a = startTimeMs;
    }

    /** parseTiming: "npt=<start>-[end]". */
    public static f0_2 a(String range) {
        if (!range.startsWith("npt=")) {
            throw new IllegalArgumentException("Invalid range: " + range);
        }
        String start = range.substring(4).split("-")[0];
        return new f0_2(start.equals("now") ? 0 : (long) (Double.parseDouble(start) * 1000));
    }
}
