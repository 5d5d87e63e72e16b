/*
 * Protobuf-lite builder for KeyMessage that sets its type URL, value bytes and key format. Each
 * setter writes through the static KeyMessage setters onto the builder's working instance.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyMessageBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public KeyMessageBuilder(GeneratedMessageLite defaultInstance) {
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

    public final void setKeyFormat(PrefixType value) {
        // copyOnWrite must run first, so that a message already built from this builder is not
        // changed by later setters.
        copyOnWrite();
        KeyMessage.setKeyFormat((KeyMessage) this.instance, value);
    }

    public final void setTypeUrl(String value) {
        copyOnWrite();
        KeyMessage.setTypeUrl((KeyMessage) this.instance, value);
    }

    public final void setValue(ByteString value) {
        copyOnWrite();
        KeyMessage.setValue((KeyMessage) this.instance, value);
    }
}
