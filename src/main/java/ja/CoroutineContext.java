/*
 * fold combines elements into an accumulator, get finds an element by key, minusKey drops one, and
 * plus joins two contexts.
 */
package ja;

import kotlin.jvm.functions.Function2;

/**
 * Implemented by EmptyCoroutineContext, the empty form, and by CombinedContext, a chain of Element
 * elements.
 */
public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);

    Element get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext context);
}
