// Stand-in for Flutter's BinaryMessenger.
package messaging;

import channels.BinaryMessageHandler;
import dart.BinaryResponse;
import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryResponse callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
