// Stand-in for a datatransport serializer default.
package serialization;

public final class SerializerDefaults {
    public static final SerializerDefaults INSTANCE = new SerializerDefaults();

    private SerializerDefaults() {}
}
