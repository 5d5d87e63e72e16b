// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl (renamed): only the members this app calls.
package continuations;

public abstract class ContinuationBase extends RestrictedContinuationBase {
    private final ja.g_2 context;

    public ContinuationBase(Continuation completion, ja.g_2 context) {
        super(completion);
        this.context = context;
    }

    @Override
    public ja.g_2 getContext() {
        return context;
    }
}
