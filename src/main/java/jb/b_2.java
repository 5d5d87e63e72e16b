package jb;

import bb.l1_2;

import gb.s_2;

import sa.q_2;

/**
 * Forwards everything to p; only n adds behavior.
 */
public final class b_2 implements l1_2, bb.e {
    public final bb.g_2 p;
    public final c_2 q;

    public b_2(c_2 owner, bb.g_2 delegate) {
        this.q = owner;
        this.p = delegate;
    }

    @Override
    public final void a(s_2 segment, int index) {
        this.p.a(segment, index);
    }

    @Override
    public final ja.CoroutineContext getContext() {
        return this.p.t;
    }

    @Override
    public final c6.e n(Object value, q_2 handler) {
        ga.h_2 unit = (ga.h_2) value;
        c_2 owner = this.q;
        bb.f_2 onCancellation = new bb.f_2(owner, this);
        c6.e resumed = this.p.n(unit, onCancellation);
        // A non-null result from p.n clears c_2.g for owner, while a null result leaves it as is.
        if (resumed != null) {
            c_2.g.set(owner, null);
        }
        return resumed;
    }

    @Override
    public final void p(Object obj) {
        this.p.p(obj);
    }

    @Override
    public final void resumeWith(Object result) {
        this.p.resumeWith(result);
    }
}
