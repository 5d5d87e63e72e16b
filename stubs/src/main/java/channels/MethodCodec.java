// Stand-in for Flutter's MethodCodec: method calls and reply envelopes to and from bytes.
package channels;

import java.nio.ByteBuffer;

public interface MethodCodec {
    ByteBuffer encodeMethodCall(MethodCall call);

    MethodCall decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    /** Flutter's encodeErrorEnvelopeWithStacktrace("error", message, null, stacktrace), as the incoming-call handler uses it. */
    default ByteBuffer encodeErrorEnvelope(String message, String stacktrace) {
        // The stacktrace fills the details slot; StandardMethodCodec writes it as a fourth value.
        return encodeErrorEnvelope("error", message, stacktrace);
    }

    /** The success value, or a FlutterException for an error envelope. */
    Object decodeEnvelope(ByteBuffer envelope);
}
