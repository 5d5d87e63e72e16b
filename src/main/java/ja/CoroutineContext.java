package ja;

import sa.p_2;

/**
 * Implemented by EmptyCoroutineContext, the empty form, and by CombinedContext, a chain of Element
 * elements.
 */
public interface CoroutineContext {
    Object fold(Object initial, p_2 operation);

    Element get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext context);
}
