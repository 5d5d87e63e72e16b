// Stand-in for media3's MediaSourceEventListener.EventDispatcher: window index and period.
package i1;

public class Payload {
    public int index;
    public PeriodId periodId;
}
