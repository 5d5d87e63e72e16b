package jb;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * One segment of a semaphore's waiter queue, after prev.
 */
public final class i_2 extends gb.s_2 {
    public final AtomicReferenceArray waiters = new AtomicReferenceArray(h_2.a);

    public i_2(long id, i_2 prev, int pointers) {
        super(id, prev, pointers);
    }
}
