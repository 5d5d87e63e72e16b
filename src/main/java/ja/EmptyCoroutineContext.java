/*
 * Acts as the identity for context operations and is shared through INSTANCE.
 * CombinedContext.minusKey compares against INSTANCE by reference to tell that nothing is left.
 */
package ja;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

/**
 * The empty context: fold returns initial unchanged, get finds nothing, minusKey is a no-op, and plus
 * returns the other context as is.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public final Element get(Key key) {
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // Returning context unchanged means that empty plus c is c itself, not a copy.
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
