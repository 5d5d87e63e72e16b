// Stand-in for media3's MediaSource.MediaPeriodId (renamed).
package i1;

public class PeriodId {
}
