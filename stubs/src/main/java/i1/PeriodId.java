// Stand-in for media3's MediaSource.MediaPeriodId.
package i1;

public class PeriodId {
}
