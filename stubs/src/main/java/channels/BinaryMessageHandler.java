// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler.
package channels;

import android.content.pm.PackageManager;
import dart.BinaryResponse;
import java.io.IOException;
import java.nio.ByteBuffer;

public interface BinaryMessageHandler {
    /**
     * Flutter's onMessage declares no checked exceptions.
     */
    void onMessage(ByteBuffer message, BinaryResponse reply) throws PackageManager.NameNotFoundException, IOException;
}
