// Stand-in for androidx AbstractResolvableFuture: value is set once; NULL stands for null.
package m;

public class AbstractResolvableFuture {
    public static final Object NULL = new Object();
    public static final Helper ATOMIC_HELPER = new Helper();
    public Object value;

    /** Wakes the waiters. */
    public static void complete(AbstractResolvableFuture future) {
        // Only wakes monitor waiters, whereas androidx's complete also unparks waiting threads and
        // runs added listeners.
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class Helper {
        public boolean casValue(Object future, Object expect, Object update) {
            AbstractResolvableFuture target = (AbstractResolvableFuture) future;
            synchronized (target) {
                if (target.value != expect) {
                    return false;
                }
                target.value = update;
                return true;
            }
        }
    }
}
