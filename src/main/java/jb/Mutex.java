/*
 * Guards a section with one semaphore permit and records who holds it. tryLock takes the permit
 * and then sets owner. unlock checks the lock state and the owner before it clears owner and
 * returns the permit.
 */
package jb;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A mutex whose owner field is updated through OWNER; unlock releases it.
 */
public final class Mutex {
    public static final AtomicReferenceFieldUpdater OWNER = AtomicReferenceFieldUpdater.newUpdater(Mutex.class, Object.class, "owner");
    private final java.util.concurrent.Semaphore permits = new java.util.concurrent.Semaphore(1);
    volatile Object owner = MutexSymbols.NO_OWNER;

    /** Locks without waiting; false when already locked. */
    public boolean tryLock(Object newOwner) {
        if (!permits.tryAcquire()) {
            return false;
        }
        OWNER.set(this, newOwner);
        return true;
    }

    /** Unlocks; the owner, when not null, must be the one that locked. */
    public void unlock(Object expectedOwner) {
        Object current = OWNER.get(this);
        if (permits.availablePermits() > 0) {
            throw new IllegalStateException("This mutex is not locked");
        }
        // Example: when A holds the lock, unlock(B) throws, while unlock(A) or unlock(null)
        // succeeds.
        if (expectedOwner != null && current != MutexSymbols.NO_OWNER && current != expectedOwner) {
            throw new IllegalStateException("This mutex is locked by " + current + ", but " + expectedOwner + " is expected");
        }
        // owner is reset before release, so a thread that locks right after cannot have its owner
        // overwritten.
        OWNER.set(this, MutexSymbols.NO_OWNER);
        permits.release();
    }
}
