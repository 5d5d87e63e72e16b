// Stand-in for media3's AnalyticsListener.Events: the flags and their event times.
package r6;

public final class PrefsPair {
    public final l0.EventFlags flags;
    public final Object eventTimes;

    public PrefsPair(l0.EventFlags flags, Object eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}
