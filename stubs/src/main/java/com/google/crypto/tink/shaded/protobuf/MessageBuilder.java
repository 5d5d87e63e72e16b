// Stand-in for Tink's shaded protobuf GeneratedMessageLite.Builder: only the members this app calls.
package com.google.crypto.tink.shaded.protobuf;

public abstract class MessageBuilder implements Cloneable {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;
    private boolean built;

    protected MessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(GeneratedMessageLite.NEW_MUTABLE_INSTANCE);
    }

    /** A built message is never changed; later sets go to a copy. */
    public final void copyOnWrite() {
        if (built) {
            instance = GeneratedMessageLite.copy(instance);
            built = false;
        }
    }

    /** A new builder holding a copy of the message being built. */
    public final Object copyBuilder() {
        MessageBuilder copy = defaultInstance.createBuilder();
        copy.instance = GeneratedMessageLite.copy(instance);
        return copy;
    }

    /**
     * There is no required-field check here, unlike protobuf's build(), which throws for an
     * uninitialized message.
     */
    public final GeneratedMessageLite build() {
        built = true;
        return instance;
    }
}
