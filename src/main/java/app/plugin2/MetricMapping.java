/*
 * Both fields are public and stay null until a caller sets them.
 */
package app.plugin2;

/** media3 AnalyticsListener.EventTime as the metrics listener reads it: the timeline and period. */
public class MetricMapping {
    public Object timeline;
    public i1.PeriodId periodId;
}
