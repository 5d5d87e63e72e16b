package app.keyset;

import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.v_2;
import com.google.crypto.tink.shaded.protobuf.w0_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

import enums.Ordinals;

/**
 * A key template: the key type's URL, its serialized key format, and the output prefix.
 */
public final class KeyMessage extends w_2 {
    private static final KeyMessage DEFAULT_INSTANCE;
    private String typeUrl_ = "";
    private i_2 value_ = i_2.EMPTY;
    private PrefixType outputPrefixType_ = PrefixType.UNKNOWN_PREFIX;

    static {
        KeyMessage keyMessage = new KeyMessage();
        DEFAULT_INSTANCE = keyMessage;
        w_2.w(KeyMessage.class, keyMessage);
    }

    public static void setKeyFormat(KeyMessage instance, PrefixType value) {
        instance.outputPrefixType_ = value;
    }

    public static void setTypeUrl(KeyMessage instance, String value) {
        value.getClass();
        instance.typeUrl_ = value;
    }

    public static void setValue(KeyMessage instance, i_2 value) {
        value.getClass();
        instance.value_ = value;
    }

    @Override
    public final Object j(int methodIndex) {
        switch (Ordinals.ordinalOf(methodIndex)) {
            case 0:
                return (byte) 1;
            case 2:
                return new w0_2(DEFAULT_INSTANCE, "", new Object[]{"typeUrl_", "value_", "outputPrefixType_"});
            case 3:
                return new KeyMessage();
            case 4:
                return new KeyMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new v_2();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
