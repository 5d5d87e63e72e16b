/*
 * Turns encoded image bytes into a Bitmap. Null input, or bytes that BitmapFactory cannot decode,
 * raise IOException, so callers never receive a null Bitmap.
 */
package app.plugin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;

/** Decodes image bytes for the clipboard plug-in. */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    public static Bitmap decode(byte[] bytes) throws IOException {
        Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("Unable to decode the image bytes");
        }
        return bitmap;
    }
}
