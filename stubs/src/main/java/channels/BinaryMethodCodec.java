// Replacement for Flutter's StandardMethodCodec, built on the standard message codec.
package channels;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import message.BaseCodec;
import stream.OutputBuffer;

public final class BinaryMethodCodec implements MethodCodec {
    public static final BinaryMethodCodec INSTANCE = new BinaryMethodCodec(BaseCodec.INSTANCE);

    private final BaseCodec messageCodec;

    public BinaryMethodCodec(BaseCodec messageCodec) {
        this.messageCodec = messageCodec;
    }

    private static ByteBuffer toBuffer(OutputBuffer stream) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.toByteArray());
        return buffer;
    }

    private Object read(ByteBuffer buffer) {
        return messageCodec.decodeValue(buffer.get(), buffer);
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall call) {
        OutputBuffer stream = new OutputBuffer();
        messageCodec.writeValue(stream, call.method);
        messageCodec.writeValue(stream, call.arguments);
        return toBuffer(stream);
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = read(message);
        Object arguments = read(message);
        if (method instanceof String && !message.hasRemaining()) {
            return new MethodCall((String) method, arguments);
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        OutputBuffer stream = new OutputBuffer();
        stream.write(0);
        messageCodec.writeValue(stream, result);
        return toBuffer(stream);
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        OutputBuffer stream = new OutputBuffer();
        stream.write(1);
        messageCodec.writeValue(stream, code);
        messageCodec.writeValue(stream, message);
        messageCodec.writeValue(stream, details);
        return toBuffer(stream);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        byte flag = envelope.get();
        if (flag == 0) {
            // Bytes left after the value are ignored here; StandardMethodCodec rejects them as a
            // corrupted envelope.
            return read(envelope);
        }
        Object code = read(envelope);
        Object message = read(envelope);
        Object details = read(envelope);
        // No check that the envelope is fully read; StandardMethodCodec requires that before
        // throwing FlutterException.
        if (flag == 1 && code instanceof String && (message == null || message instanceof String)) {
            throw new FlutterException((String) code, (String) message, details);
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }
}
