// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl: only the members this app calls.
package continuations;

public abstract class ContinuationBase extends RestrictedContinuationBase {
    private final ja.CoroutineContext context;

    public ContinuationBase(Continuation completion, ja.CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public ja.CoroutineContext getContext() {
        return context;
    }
}
