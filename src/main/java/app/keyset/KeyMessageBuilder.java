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
    public final GeneratedMessageLite a() {
        return this.p;
    }

    @Override
    public final Object clone() {
        return d_3();
    }

    public final void setKeyFormat(PrefixType value) {
        e();
        KeyMessage.setKeyFormat((KeyMessage) this.q, value);
    }

    public final void setTypeUrl(String value) {
        e();
        KeyMessage.setTypeUrl((KeyMessage) this.q, value);
    }

    public final void setValue(ByteString value) {
        e();
        KeyMessage.setValue((KeyMessage) this.q, value);
    }
}
