/*
 * Holds the three KeyData fields as private fields with protobuf-lite defaults. It exposes them
 * through getters, static setters that take the instance, and a builder made from the registered
 * default instance.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import enums.Ordinals;

/** Tink's KeyData message: type URL, serialized key and material type. */
public final class KeyDataProto extends GeneratedMessageLite {
    private static final KeyDataProto DEFAULT_INSTANCE = new KeyDataProto();
    private String typeUrl_ = "";
    private ByteString value_ = ByteString.EMPTY;
    private MaterialType keyMaterialType_ = MaterialType.UNKNOWN_KEYMATERIAL;

    static {
        // Registering the default instance when the class loads lets GeneratedMessageLite look it
        // up by class.
        GeneratedMessageLite.registerDefaultInstance(KeyDataProto.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The static setters write straight into the given instance's field, with no null check.
     */
    public static void setTypeUrl(KeyDataProto instance, String value) {
        instance.typeUrl_ = value;
    }

    public static void setValue(KeyDataProto instance, ByteString value) {
        instance.value_ = value;
    }

    public static void setKeyMaterialType(KeyDataProto instance, MaterialType value) {
        instance.keyMaterialType_ = value;
    }

    public String getTypeUrl() {
        return typeUrl_;
    }

    public ByteString getValue() {
        return value_;
    }

    public MaterialType getKeyMaterialType() {
        return keyMaterialType_;
    }

    @Override
    public Object dynamicMethod(int methodIndex) {
        // Only the mapped ordinals 3, 4 and 5 are answered, with a fresh message, a KeyBuilder
        // over the default instance and the default itself. Any other ordinal throws
        // UnsupportedOperationException.
        switch (Ordinals.ordinalOf(methodIndex)) {
            case 3:
                return new KeyDataProto();
            case 4:
                return new KeyBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
