package jb;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A mutex whose owner field is updated through g; e releases it.
 */
public final class c_2 {
    public static final AtomicReferenceFieldUpdater g = AtomicReferenceFieldUpdater.newUpdater(c_2.class, Object.class, "owner");
    private final java.util.concurrent.Semaphore permits = new java.util.concurrent.Semaphore(1);
    volatile Object owner = d_2.a;

    /** Locks without waiting; false when already locked. */
    public boolean f(Object newOwner) {
        if (!permits.tryAcquire()) {
            return false;
        }
        g.set(this, newOwner);
        return true;
    }

    /** Unlocks; the owner, when not null, must be the one that locked. */
    public void e(Object expectedOwner) {
        Object current = g.get(this);
        if (permits.availablePermits() > 0) {
            throw new IllegalStateException("This mutex is not locked");
        }
        if (expectedOwner != null && current != d_2.a && current != expectedOwner) {
            throw new IllegalStateException("This mutex is locked by " + current + ", but " + expectedOwner + " is expected");
        }
        g.set(this, d_2.a);
        permits.release();
    }
}
