/*
 * Protobuf-lite message holding a key size and version, plus keyset-entry fields for key data, key
 * ID, status and output prefix type. A static block registers the single default instance, and
 * newBuilder and parseFrom both start from it. The generic message machinery reaches this class
 * through dynamicMethod, which returns the initialized flag, the field layout, new instances,
 * builders, the default instance or a shared parser. The static setters write fields directly on a
 * given instance.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.DefaultInstanceBasedParser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import enums.Ordinals;

public final class KeyProto extends GeneratedMessageLite {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static final KeyProto DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    static {
        // The default instance must be registered before any builder or parse call, because both
        // go through DEFAULT_INSTANCE.
        KeyProto keyProto = new KeyProto();
        DEFAULT_INSTANCE = keyProto;
        GeneratedMessageLite.registerDefaultInstance(KeyProto.class, keyProto);
    }

    public static KeyBuilder newBuilder() {
        return (KeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Parsing starts from the default instance. Malformed bytes throw
        // InvalidProtocolBufferException.
        return (KeyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setKeySize(KeyProto instance, int value) {
        instance.keySize_ = value;
    }

    @Override
    public final Object dynamicMethod(int methodIndex) {
        // Each ordinal returns one piece of message machinery: 0 a byte 1 marking the message as
        // initialized, 2 the field layout naming keySize_ and version_, 3 a new message, 4 a
        // builder, 5 the default instance, 6 the parser.
        switch (Ordinals.ordinalOf(methodIndex)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeyProto();
            case 4:
                return new KeyBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock stops two threads from each creating one.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final int getVersion() {
        return this.version_;
    }

    // The keyset-entry fields: PlatformBridge uses this message as a keyset's key.
    private KeyDataProto keyData_;
    private int keyId_;
    /**
     * Status and prefix type start at their UNKNOWN values, so an entry whose setters were never
     * called reads a non-null enum.
     */
    private KeyStatusProto status_ = KeyStatusProto.UNKNOWN_STATUS;
    private PrefixType outputPrefixType_ = PrefixType.UNKNOWN_PREFIX;

    public static void setKeyData(KeyProto instance, KeyDataProto value) {
        // getClass() rejects null with NullPointerException, so keyData_ is null only when it was
        // never set, which is what hasKeyData reports.
        value.getClass();
        instance.keyData_ = value;
    }

    public static void setKeyId(KeyProto instance, int value) {
        instance.keyId_ = value;
    }

    public static void setStatus(KeyProto instance, KeyStatusProto value) {
        instance.status_ = value;
    }

    public static void setOutputPrefixType(KeyProto instance, PrefixType value) {
        instance.outputPrefixType_ = value;
    }

    public final boolean hasKeyData() {
        return this.keyData_ != null;
    }

    public final KeyDataProto getKeyData() {
        // Unset reads as the default (empty) key data, as in protobuf.
        return this.keyData_ != null ? this.keyData_ : (KeyDataProto) KeyDataProto.newBuilder().defaultInstance;
    }

    public final int getKeyId() {
        return this.keyId_;
    }

    public final KeyStatusProto getStatus() {
        return this.status_;
    }

    public final PrefixType getOutputPrefixType() {
        return this.outputPrefixType_;
    }
}
