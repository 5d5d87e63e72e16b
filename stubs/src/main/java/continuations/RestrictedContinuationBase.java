// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.RestrictedContinuationImpl: only the members this app calls.
package continuations;

public abstract class RestrictedContinuationBase implements Continuation {
    public final Continuation completion;

    public RestrictedContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public ja.CoroutineContext getContext() {
        return ja.EmptyCoroutineContext.INSTANCE;
    }

    /** Runs invokeSuspend and hands its outcome (or a ga.Failure) to the completion. */
    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable t) {
            outcome = new ga.Failure(t);
        }
        // Kotlin stops when invokeSuspend returns COROUTINE_SUSPENDED; this stub passes that
        // marker on to completion too.
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
