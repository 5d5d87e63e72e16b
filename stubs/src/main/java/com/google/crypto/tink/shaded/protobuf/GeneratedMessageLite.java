// Stand-in for Tink's shaded protobuf GeneratedMessageLite: only the members this app calls; no schema-driven serialization.
package com.google.crypto.tink.shaded.protobuf;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
    // dynamicMethod codes: MethodToInvoke ordinal + 1 (see enums.Ordinals).
    static final int NEW_MUTABLE_INSTANCE = 4;
    static final int NEW_BUILDER = 5;
    static final Map<Class, GeneratedMessageLite> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    protected GeneratedMessageLite() {}

    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class type, GeneratedMessageLite defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public final MessageBuilder createBuilder() {
        return (MessageBuilder) dynamicMethod(NEW_BUILDER);
    }

    /**
     * Checks the wire format; with no schema every field is an unknown field (as for an
     * empty message info), so the result holds the default values.
     */
    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        byte[] data = bytes.toByteArray();
        int[] pos = {0};
        while (pos[0] < data.length) {
            long tag = varint(data, pos);
            int type = (int) (tag & 7);
            if (tag >>> 3 == 0 || type > 5) throw new InvalidProtocolBufferException("Protocol message contained an invalid tag.");
            // Group wire types 3 and 4 skip nothing here, whereas protobuf reads a start group
            // through its matching end group and rejects a stray end group.
            long skip = type == 0 ? 0 : type == 1 ? 8 : type == 5 ? 4 : type == 2 ? varint(data, pos) : 0;
            if (type == 0) varint(data, pos);
            if (skip < 0 || skip > data.length - pos[0]) throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
            pos[0] += (int) skip;
        }
        return (GeneratedMessageLite) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE);
    }

    private static long varint(byte[] data, int[] pos) throws InvalidProtocolBufferException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
            byte b = data[pos[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) return value;
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    /** A new mutable instance holding the same field values (lists copied). */
    static GeneratedMessageLite copy(GeneratedMessageLite source) {
        GeneratedMessageLite target = (GeneratedMessageLite) source.dynamicMethod(NEW_MUTABLE_INSTANCE);
        try {
            for (Class c = source.getClass(); c != GeneratedMessageLite.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    Object value = f.get(source);
                    f.set(target, value instanceof List ? new ArrayList((List) value) : value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return target;
    }
}
