// Stand-in for the Flutter engine behind a FlutterActivity: its binary messenger, its platform-view
// registry, and the Dart side, which a caller plays by sending method calls and reading what the app sends.
package base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;
import channels.BinaryMessageHandler;
import channels.MethodCall;
import channels.MethodCodec;
import dart.BinaryResponse;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import messaging.BinaryMessenger;
import platformviews.PlatformViewRegistry;

public final class FlutterEngine implements BinaryMessenger {
    public final Activity activity;
    public final PlatformViewRegistry registry = new PlatformViewRegistry();
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    /** What the app sent to Flutter, in order: channel name and message bytes. */
    public final List<Map.Entry<String, ByteBuffer>> sent = new ArrayList<>();

    public FlutterEngine(Activity activity) {
        this.activity = activity;
    }

    /** A message as the other side receives it: the sender's bytes up to its position. */
    static ByteBuffer copy(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.position()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = message.get(i);
        }
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    /** The Dart side has no handlers of its own: a callback gets the empty (not implemented) reply. */
    @Override
    public void send(String channel, ByteBuffer message, BinaryResponse callback) {
        sent.add(new AbstractMap.SimpleEntry<>(channel, copy(message)));
        if (callback != null) {
            // Answered synchronously, before send returns, whereas the engine replies later on the
            // platform thread.
            callback.send(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public boolean hasHandler(String channel) {
        return handlers.containsKey(channel);
    }

    /** Sends a method call from Dart on the channel; the reply may come now or later. */
    public Reply invoke(String channel, MethodCodec codec, String method, Object arguments) {
        Reply reply = new Reply(codec);
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.send(null);
            return reply;
        }
        try {
            // The handler runs at once on the caller's thread, whereas the engine posts incoming
            // messages to the platform thread.
            handler.onMessage(copy(codec.encodeMethodCall(new MethodCall(method, arguments))), reply);
        } catch (PackageManager.NameNotFoundException | IOException | RuntimeException e) {
            Log.e("FlutterEngine", "Uncaught exception in binary message listener", e);
            if (!reply.done) {
                reply.send(null);
            }
        }
        return reply;
    }

    /** The method calls the app sent to Flutter on the channel. */
    public List<MethodCall> callsOn(String channel, MethodCodec codec) {
        List<MethodCall> calls = new ArrayList<>();
        for (Map.Entry<String, ByteBuffer> message : sent) {
            if (message.getKey().equals(channel)) {
                calls.add(codec.decodeMethodCall(message.getValue().duplicate()));
            }
        }
        return calls;
    }

    /** Dart's side of one call: the envelope the app answered with. */
    public static final class Reply implements BinaryResponse {
        private final MethodCodec codec;
        public boolean done;
        private ByteBuffer envelope;

        Reply(MethodCodec codec) {
            this.codec = codec;
        }

        @Override
        public void send(ByteBuffer reply) {
            if (done) {
                throw new IllegalStateException("Reply already submitted");
            }
            done = true;
            envelope = copy(reply);
        }

        public boolean notImplemented() {
            return done && envelope == null;
        }

        /** The success value; an error reply throws channels.FlutterException. */
        public Object result() {
            if (!done || envelope == null) {
                throw new IllegalStateException(done ? "Not implemented" : "No reply yet");
            }
            return codec.decodeEnvelope(envelope.duplicate());
        }
    }
}
