/*
 * SEGMENT_SIZE is not final, so it can be changed at run time.
 */
package jb;

/**
 * Semaphore settings; SEGMENT_SIZE is the number of waiter cells in one SemaphoreSegment.
 */
public final class SemaphoreSettings {
    public static int SEGMENT_SIZE = 16;

    private SemaphoreSettings() {
    }
}
