/*
 * Protobuf-lite builder started from a generated message's default instance. It returns that
 * instance as its type's default, and clone hands back a separate builder copy through
 * copyBuilder.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyFormatBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public KeyFormatBuilder(GeneratedMessageLite defaultInstance) {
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
