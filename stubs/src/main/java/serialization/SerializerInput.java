// Stand-in for a datatransport serializer input.
package serialization;

public class SerializerInput {
}
