/*
 * Protobuf-lite builder over a generated message's default instance. The superclass holds the
 * message under construction; this class reports the default instance, and clone returns an
 * independent copy of the builder.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public KeyBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
