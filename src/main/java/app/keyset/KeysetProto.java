/*
 * Keeps a keyset as a protobuf-lite message. Static helpers append keys and set the primary id on
 * a given instance, and getters read them back. dynamicMethod supplies a new instance, a builder
 * or the shared default registered at class load, and throws for anything else.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.MessageBuilder;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import enums.Ordinals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Tink's Keyset message: the primary key id and the keys. */
public final class KeysetProto extends GeneratedMessageLite {
    private static final KeysetProto DEFAULT_INSTANCE = new KeysetProto();
    private int primaryKeyId_;
    private List<KeyProto> key_ = new ArrayList<>();

    static {
        GeneratedMessageLite.registerDefaultInstance(KeysetProto.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Keys stay in call order, and duplicates or null are appended like any other key.
     */
    public static void addKey(KeysetProto instance, KeyProto key) {
        instance.key_.add(key);
    }

    public static void setPrimaryKeyId(KeysetProto instance, int value) {
        instance.primaryKeyId_ = value;
    }

    public int getPrimaryKeyId() {
        return primaryKeyId_;
    }

    public int getKeyCount() {
        return key_.size();
    }

    /**
     * The list is a read-only view, so keys added later through addKey show up in it, and writing
     * through it throws UnsupportedOperationException.
     */
    public List<KeyProto> getKeyList() {
        return Collections.unmodifiableList(key_);
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < getKeyCount().
     */
    public KeyProto getKey(int index) {
        return key_.get(index);
    }

    @Override
    public Object dynamicMethod(int methodIndex) {
        switch (Ordinals.ordinalOf(methodIndex)) {
            case 3:
                return new KeysetProto();
            case 4:
                return new KeyBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
