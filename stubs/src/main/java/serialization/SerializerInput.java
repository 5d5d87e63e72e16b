// Stand-in for a datatransport serializer input (renamed).
package serialization;

public class SerializerInput {
}
