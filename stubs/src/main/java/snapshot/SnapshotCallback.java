// Stand-in for the Maps plug-in's snapshot reply: receives an imaging.Snapshot, or a ga.Failure.
package snapshot;

public interface SnapshotCallback {
    void accept(Object result);
}
