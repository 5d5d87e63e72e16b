/*
 * Continuation that carries the coroutine context given at construction. invokeSuspend passes its
 * result through Assertions.throwOnFailure and then returns it unchanged.
 */
package app.coroutine;

import results.Assertions;

import continuations.Continuation;
import continuations.ContinuationBase;

public final class ContextWrapper extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        Assertions.throwOnFailure(obj);
        return obj;
    }

    public ContextWrapper(Continuation continuation, ja.CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
