// Stand-in for media3 MediaMetricsListener's PendingFormatUpdate.
package c6;

public final class FormatUpdate {
    public final l0.MediaFormat format;
    public final int selectionReason;
    public final String sessionId;

    public FormatUpdate(l0.MediaFormat format, int selectionReason, String sessionId) {
        this.format = format;
        this.selectionReason = selectionReason;
        this.sessionId = sessionId;
    }
}
