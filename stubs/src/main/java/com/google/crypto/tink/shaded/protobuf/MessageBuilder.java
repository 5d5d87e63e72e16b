// Stand-in for Tink's shaded protobuf GeneratedMessageLite.Builder (renamed): only the members this app calls.
package com.google.crypto.tink.shaded.protobuf;

public abstract class MessageBuilder implements Cloneable {
    public final GeneratedMessageLite p;
    public GeneratedMessageLite q;
    private boolean built;

    protected MessageBuilder(GeneratedMessageLite defaultInstance) {
        this.p = defaultInstance;
        this.q = (GeneratedMessageLite) defaultInstance.j(GeneratedMessageLite.NEW_MUTABLE_INSTANCE);
    }

    /** copyOnWrite: a built message is never changed; later sets go to a copy. */
    public final void e() {
        if (built) {
            q = GeneratedMessageLite.copy(q);
            built = false;
        }
    }

    /** A new builder holding a copy of the message being built. */
    public final Object d_3() {
        MessageBuilder copy = p.i();
        copy.q = GeneratedMessageLite.copy(q);
        return copy;
    }

    /** build. */
    public final GeneratedMessageLite b() {
        built = true;
        return q;
    }
}
