/*
 * Pairs a cancellable continuation with the Mutex it waits on. It forwards every call to delegate
 * and reads the context field directly.
 */
package jb;

import bb.Waiter;

import gb.Segment;

import kotlin.jvm.functions.Function3;

/**
 * Forwards everything to delegate; only tryResume adds behavior.
 */
public final class CancellableContinuationWithOwner implements Waiter, bb.CancellableContinuation {
    public final bb.CancellableContinuationImpl delegate;
    public final Mutex mutex;

    public CancellableContinuationWithOwner(Mutex mutex, bb.CancellableContinuationImpl delegate) {
        this.mutex = mutex;
        this.delegate = delegate;
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int index) {
        this.delegate.invokeOnCancellation(segment, index);
    }

    @Override
    public final ja.CoroutineContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final c6.JoinerOrSymbol tryResume(Object value, Function3 handler) {
        // value must be kotlin.Unit; any other type throws ClassCastException here.
        kotlin.Unit unit = (kotlin.Unit) value;
        // The handler passed in is not forwarded. delegate instead receives an
        // UnlockOnCancellation built from the mutex and this wrapper.
        bb.UnlockOnCancellation onCancellation = new bb.UnlockOnCancellation(this.mutex, this);
        c6.JoinerOrSymbol resumed = this.delegate.tryResume(unit, onCancellation);
        // A non-null result from delegate.tryResume clears the owner of the mutex, while a null
        // result leaves it as is.
        if (resumed != null) {
            Mutex.OWNER.set(this.mutex, null);
        }
        return resumed;
    }

    @Override
    public final void completeResume(Object token) {
        // Forwards the token that tryResume returned, with no check of its own.
        this.delegate.completeResume(token);
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
