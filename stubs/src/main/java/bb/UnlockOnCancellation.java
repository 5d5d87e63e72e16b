// Stand-in for kotlinx.coroutines' MutexImpl onCancellation lambda: clears the owner and unlocks.
package bb;

public final class UnlockOnCancellation implements kotlin.jvm.functions.Function3 {
    public final jb.Mutex mutex;
    public final jb.CancellableContinuationWithOwner waiter;

    public UnlockOnCancellation(jb.Mutex mutex, jb.CancellableContinuationWithOwner waiter) {
        this.mutex = mutex;
        this.waiter = waiter;
    }

    @Override
    public Object invoke(Object cause, Object value, Object context) {
        jb.Mutex.OWNER.set(mutex, null);
        mutex.unlock(null);
        return kotlin.Unit.INSTANCE;
    }
}
