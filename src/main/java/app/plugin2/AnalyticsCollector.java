/*
 * eventTimes is declared as Object, so readers must cast it back to SparseArray.
 */
package app.plugin2;

/** media3 DefaultAnalyticsCollector as its listener step reads it: the event times by event flag. */
public class AnalyticsCollector {
    public final Object eventTimes = new android.util.SparseArray<MetricMapping>();
}
