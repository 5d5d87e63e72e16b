/*
 * Keeps its three fields private and changes them only through static setters that take the
 * instance to write. dynamicMethod is called by the GeneratedMessageLite runtime. It returns the
 * shared default, a new instance, a builder around the default, a parser, or field info that lists
 * the fields in declaration order, and it throws for any other index. The static block creates and
 * registers the default, so it exists before any of these calls.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.DefaultInstanceBasedParser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import enums.Ordinals;

/**
 * A key template: the key type's URL, its serialized key format, and the output prefix.
 */
public final class KeyMessage extends GeneratedMessageLite {
    private static final KeyMessage DEFAULT_INSTANCE;
    private String typeUrl_ = "";
    private ByteString value_ = ByteString.EMPTY;
    private PrefixType outputPrefixType_ = PrefixType.UNKNOWN_PREFIX;

    static {
        KeyMessage keyMessage = new KeyMessage();
        DEFAULT_INSTANCE = keyMessage;
        GeneratedMessageLite.registerDefaultInstance(KeyMessage.class, keyMessage);
    }

    /**
     * There is no null check here, unlike the other setters, so a null prefix type is stored as
     * is.
     */
    public static void setKeyFormat(KeyMessage instance, PrefixType value) {
        instance.outputPrefixType_ = value;
    }

    public static void setTypeUrl(KeyMessage instance, String value) {
        // getClass() on null throws NullPointerException before the assignment, so a null leaves
        // the old value in place.
        value.getClass();
        instance.typeUrl_ = value;
    }

    public static void setValue(KeyMessage instance, ByteString value) {
        value.getClass();
        instance.value_ = value;
    }

    @Override
    public final Object dynamicMethod(int methodIndex) {
        switch (Ordinals.ordinalOf(methodIndex)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"typeUrl_", "value_", "outputPrefixType_"});
            case 3:
                return new KeyMessage();
            case 4:
                return new KeyMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new DefaultInstanceBasedParser();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
