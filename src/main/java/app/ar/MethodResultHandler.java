/*
 * Encodes one reply to an incoming Flutter method call. Success and error results become envelopes
 * made by the codec of the bridge's secondary channel and are sent through the stored
 * BinaryResponse, while onFailure sends a null reply.
 */
package app.ar;

import app.platform.PlatformBridge;
import channels.MethodChannel;
import channels.MethodChannelResult;
import channels.MethodCodec;
import dart.BinaryResponse;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Flutter's incoming-call result: answers one method call that arrived through the PlatformBridge
 * incoming-call role (secondary = the channel) with an envelope in that channel's codec. Error
 * details that the codec cannot encode, such as an exception or a stack trace, are sent as text.
 */
public final class MethodResultHandler implements MethodChannelResult {
    public final int kind;
    private final PlatformBridge bridge;
    private final BinaryResponse reply;

    public MethodResultHandler(int kind, PlatformBridge bridge, BinaryResponse reply) {
        this.kind = kind;
        this.bridge = bridge;
        this.reply = reply;
    }

    private MethodCodec codec() {
        return ((MethodChannel) bridge.secondary).codec;
    }

    @Override
    public void onSuccess(Object result) {
        reply.send(codec().encodeSuccessEnvelope(result));
    }

    @Override
    public void onErrorWithDetails(String code, String message, Object details) {
        ByteBuffer envelope;
        try {
            envelope = codec().encodeErrorEnvelope(code, message, details);
        } catch (IllegalArgumentException e) {
            String text = details instanceof Object[] ? Arrays.toString((Object[]) details) : String.valueOf(details);
            envelope = codec().encodeErrorEnvelope(code, message, text);
        }
        reply.send(envelope);
    }

    @Override
    public void onFailure() {
        // A null reply carries no envelope at all.
        reply.send(null);
    }
}
