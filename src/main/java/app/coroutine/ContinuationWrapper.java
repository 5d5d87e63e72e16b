/*
 * Continuation with no context of its own, since getContext always returns the empty coroutine
 * context. invokeSuspend passes its result through Assertions.throwOnFailure and returns it
 * unchanged, so it only forwards the value to the caller.
 */
package app.coroutine;

import results.Assertions;

import continuations.Continuation;
import continuations.RestrictedContinuationBase;

public final class ContinuationWrapper extends RestrictedContinuationBase {
    @Override
    public final ja.CoroutineContext getContext() {
        return ja.EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Assertions.throwOnFailure(obj);
        return obj;
    }

    public ContinuationWrapper(Continuation continuation) {
        super(continuation);
    }
}
