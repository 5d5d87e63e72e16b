/*
 * Each segment reads SEGMENT_SIZE when it is created, so changing that field affects only segments
 * made afterwards.
 */
package jb;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * One segment of a semaphore's waiter queue, after prev.
 */
public final class SemaphoreSegment extends gb.Segment {
    public final AtomicReferenceArray waiters = new AtomicReferenceArray(SemaphoreSettings.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }
}
