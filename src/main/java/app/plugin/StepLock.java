/*
 * countRun and countStart both add one to the same steps field, which therefore totals both kinds.
 */
package app.plugin;

/** Lock holder of TaskRunnable 0: lock is the lock; countRun() and countStart() count steps. */
public final class StepLock {
    public final Object lock = new Object();
    public int steps;

    public void countRun() {
        steps++;
    }

    public void countStart() {
        steps++;
    }
}
