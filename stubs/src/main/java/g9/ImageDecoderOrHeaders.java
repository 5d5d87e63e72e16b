// Stand-in for Flutter's FlutterImageDecoderImplDefault (the name is also used for media3's RTSP headers builder): only the members this app calls.
package g9;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ImageDecoderOrHeaders {
    public Object target;

    public ImageDecoderOrHeaders(ImageGeneratorHandle listener) {
        this.target = listener;
    }

    /** Decodes with ImageDecoder (sRGB, software, size reported to the listener); null on failure. */
    public Bitmap decode(ByteBuffer buffer, app.media.MpegFrameHeader metadata) {
        try {
            return ImageDecoder.decodeBitmap(ImageDecoder.createSource(buffer), new app.media.HeaderDecodedListener(this));
        } catch (IOException e) {
            return null;
        }
    }

    /** media3 RtspHeaders.Builder role: target holds the values by name. */
    public ImageDecoderOrHeaders(int expectedSize) {
        this.target = new java.util.LinkedHashMap<String, java.util.List<Object>>();
    }

    /** RtspHeaders.Builder(userAgent, cseq, sessionId): the headers every message carries. */
    public ImageDecoderOrHeaders(String userAgent, int cseq, String sessionId) {
        this(3);
        add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    /**
     * Names are only trimmed here, not mapped case-insensitively to media3's standard header
     * spellings.
     */
    public ImageDecoderOrHeaders add(String name, String value) {
        ((java.util.Map<String, java.util.List<Object>>) target).computeIfAbsent(name.trim(), k -> new java.util.ArrayList<>()).add(value.trim());
        return this;
    }

    /** Adds "Name: value" lines. */
    public ImageDecoderOrHeaders addAll(java.util.List lines) {
        for (Object line : lines) {
            String[] parts = ((String) line).split(":\\s?", 2);
            if (parts.length == 2) {
                add(parts[0], parts[1]);
            }
        }
        return this;
    }
}
