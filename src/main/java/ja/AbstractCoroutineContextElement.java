/*
 * Makes one element behave as a whole context. getKey returns the key given at construction, fold
 * makes a single call to operation, and get, minusKey and plus pass this element to static
 * helpers.
 */
package ja;

import kotlin.jvm.functions.Function2;

/**
 * A single Element whose key is held in key; fold applies the operation once, to this element alone.
 */
public abstract class AbstractCoroutineContextElement implements Element {
    public final Key key;

    public AbstractCoroutineContextElement(Key key) {
        this.key = key;
    }

    @Override
    public final Object fold(Object initialAcc, Function2 operation) {
        return operation.invoke(initialAcc, this);
    }

    /**
     * get and minusKey are not final, so a subclass may replace them, while fold, getKey and plus
     * are fixed.
     */
    @Override
    public Element get(Key key) {
        return m0.ElementDefaults.get(this, key);
    }

    @Override
    public final Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return m0.ElementDefaults.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return m0.ElementDefaults.plus(this, context);
    }
}
