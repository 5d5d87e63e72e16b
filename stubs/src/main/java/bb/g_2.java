// Stand-in for kotlinx.coroutines.CancellableContinuationImpl (renamed): resumes its delegate once; cancellation is not supported.
package bb;

public class g_2 implements e, l1_2 {
    private static final c6.e RESUME_TOKEN = new c6.e("RESUME_TOKEN", 1);
    public final ja.CoroutineContext t;
    private final continuations.Continuation delegate;
    private boolean resumed;
    private Object pending;

    public g_2(continuations.Continuation delegate) {
        this.delegate = delegate;
        this.t = delegate.getContext();
    }

    @Override
    public ja.CoroutineContext getContext() {
        return t;
    }

    /** invokeOnCancellation(segment, index): nothing to do, as this stand-in is never cancelled. */
    @Override
    public void a(gb.s_2 segment, int index) {
    }

    /** tryResume: a token for p() on the first call, null once resumed. */
    @Override
    public synchronized c6.e n(Object value, sa.q_2 onCancellation) {
        if (resumed) {
            return null;
        }
        resumed = true;
        pending = value;
        return RESUME_TOKEN;
    }

    /** completeResume. */
    @Override
    public void p(Object token) {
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
