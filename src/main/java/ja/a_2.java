package ja;

import sa.p_2;

/**
 * A single e whose key is held in p; m applies the operation once, to this element alone.
 */
public abstract class a_2 implements e {
    public final f_2 p;

    public a_2(f_2 key) {
        this.p = key;
    }

    @Override
    public final Object m(Object initialAcc, p_2 operation) {
        return operation.f(initialAcc, this);
    }

    @Override
    public e o(f_2 key) {
        return m0.g_2.m(this, key);
    }

    @Override
    public final f_2 getKey() {
        return p;
    }

    @Override
    public g_2 g(f_2 key) {
        return m0.g_2.t(this, key);
    }

    @Override
    public final g_2 l(g_2 context) {
        return m0.g_2.w(this, context);
    }
}
