// Stand-in for Tink's shaded protobuf GeneratedMessageLite.Builder (renamed): only the members this app calls.
package com.google.crypto.tink.shaded.protobuf;

public abstract class u_2 implements Cloneable {
    public final w_2 p;
    public w_2 q;
    private boolean built;

    protected u_2(w_2 defaultInstance) {
        this.p = defaultInstance;
        this.q = (w_2) defaultInstance.j(w_2.NEW_MUTABLE_INSTANCE);
    }

    /** copyOnWrite: a built message is never changed; later sets go to a copy. */
    public final void e() {
        if (built) {
            q = w_2.copy(q);
            built = false;
        }
    }

    /** A new builder holding a copy of the message being built. */
    public final Object d_3() {
        u_2 copy = p.i();
        copy.q = w_2.copy(q);
        return copy;
    }

    /** build. */
    public final w_2 b() {
        built = true;
        return q;
    }
}
