// Stand-in for media3's MediaLoadData: only the fields this app reads.
package f1;

public class PrefetchScheduler {
    public int trackType;
    public Object format;
    public int selectionReason;
}
