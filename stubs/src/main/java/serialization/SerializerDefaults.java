// Stand-in for a datatransport serializer default (renamed).
package serialization;

public final class SerializerDefaults {
    public static final SerializerDefaults INSTANCE = new SerializerDefaults();

    private SerializerDefaults() {}
}
