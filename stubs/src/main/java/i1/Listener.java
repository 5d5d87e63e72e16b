// Stand-in for media3's MediaSourceEventListener.
package i1;

public interface Listener {
    void onLoadEvent(int windowIndex, PeriodId periodId, f1.PrefetchScheduler loadData);
}
