// Stand-in for datatransport's LogEventDropped.Reason (the name keeps its spelling).
package f4;

public enum DropReason {
    INVALID_PAYLOD
}
