// Stand-in for Flutter's MethodChannel: a named channel on a BinaryMessenger with a method codec.
package channels;

import app.platform.PlatformBridge;
import java.nio.ByteBuffer;
import messaging.BinaryMessenger;

public class MethodChannel {
    /** PlatformBridge's role for Flutter's IncomingMethodCallHandler. */
    public static final int INCOMING_CALL_ROLE = 27;

    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, BinaryMethodCodec.INSTANCE);
    }

    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new PlatformBridge(INCOMING_CALL_ROLE, handler, this));
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, MethodChannelResult callback) {
        ByteBuffer message = codec.encodeMethodCall(new MethodCall(method, arguments));
        messenger.send(name, message, callback == null ? null : reply -> {
            if (reply == null) {
                callback.onFailure();
                return;
            }
            try {
                // Other exceptions, such as a corrupted envelope, propagate here; Flutter's result
                // handler catches and logs them.
                callback.onSuccess(codec.decodeEnvelope(reply));
            } catch (FlutterException e) {
                callback.onErrorWithDetails(e.code, e.getMessage(), e.details);
            }
        });
    }
}
