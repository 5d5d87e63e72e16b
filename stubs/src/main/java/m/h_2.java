// Stand-in for androidx AbstractResolvableFuture (renamed): value is set once; v stands for null.
package m;

public class h_2 {
    public static final Object v = new Object();
    public static final Helper u = new Helper();
    public Object value;

    /** complete(): wakes the waiters. */
    public static void c(h_2 future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class Helper {
        /** casValue. */
        public boolean f(Object future, Object expect, Object update) {
            h_2 target = (h_2) future;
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
