// Stand-in for a Firebase completer: future is the future it completes.
package v7;

public class FutureCompleter {
    public final int kind;
    public final Object future;

    public FutureCompleter(int kind, Object future) {
        this.kind = kind;
        this.future = future;
    }

    public boolean setException(Exception exception) {
        if (m.AbstractResolvableFuture.ATOMIC_HELPER.casValue(future, null, exception)) {
            m.AbstractResolvableFuture.complete((m.AbstractResolvableFuture) future);
            return true;
        }
        return false;
    }
}
