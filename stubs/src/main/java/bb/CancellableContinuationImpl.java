// Stand-in for kotlinx.coroutines.CancellableContinuationImpl: resumes its delegate once; cancellation is not supported.
package bb;

public class CancellableContinuationImpl implements CancellableContinuation, Waiter {
    private static final c6.JoinerOrSymbol RESUME_TOKEN = new c6.JoinerOrSymbol("RESUME_TOKEN", 1);
    public final ja.CoroutineContext context;
    private final continuations.Continuation delegate;
    private boolean resumed;
    private Object pending;

    public CancellableContinuationImpl(continuations.Continuation delegate) {
        this.delegate = delegate;
        this.context = delegate.getContext();
    }

    @Override
    public ja.CoroutineContext getContext() {
        return context;
    }

    /** Nothing to do, as this stand-in is never cancelled. */
    @Override
    public void invokeOnCancellation(gb.Segment segment, int index) {
    }

    /** A token for completeResume on the first call, null once resumed. */
    @Override
    public synchronized c6.JoinerOrSymbol tryResume(Object value, kotlin.jvm.functions.Function3 onCancellation) {
        if (resumed) {
            return null;
        }
        resumed = true;
        pending = value;
        return RESUME_TOKEN;
    }

    @Override
    public void completeResume(Object token) {
        // Resumes the delegate on the calling thread with no dispatcher, unlike kotlinx, which
        // dispatches by the continuation's resume mode.
        delegate.resumeWith(pending);
    }

    @Override
    public void resumeWith(Object result) {
        synchronized (this) {
            if (resumed) {
                throw new IllegalStateException("Already resumed");
            }
            resumed = true;
        }
        delegate.resumeWith(result);
    }
}
