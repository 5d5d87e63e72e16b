/*
 * Holds two separate StepLock instances, so run and start steps use different locks.
 */
package app.plugin;

/** Owner of TaskRunnable 0: starts is told a step starts, runLock serialises the next task. */
public final class SerialTaskOwner {
    public final StepLock runLock = new StepLock();
    public final StepLock starts = new StepLock();
}
