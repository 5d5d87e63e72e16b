// Stand-in for Flutter's BinaryMessenger.BinaryReply.
package dart;

import java.nio.ByteBuffer;

public interface BinaryResponse {
    void send(ByteBuffer reply);
}
