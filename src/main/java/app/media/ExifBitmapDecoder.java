/*
 * Decodes an image buffer into a Bitmap, reusing MpegFrameHeader fields to carry the rotation and
 * orientation. Mode 0 tries the inherited decoder first. When that gives null, it falls back to
 * BitmapFactory, rotates the result and passes it to HelperFunctions.applyFlipIfNeeded. Any other
 * mode sends the inherited result straight to that helper.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import g9.ImageDecoderOrHeaders;
import g9.ImageGeneratorHandle;

import java.nio.ByteBuffer;

public final class ExifBitmapDecoder extends ImageDecoderOrHeaders {
    public final int mode;

    public ExifBitmapDecoder(ImageGeneratorHandle callback, int mode) {
        super(callback);
        this.mode = mode;
    }

    // For an image, metadata.sampleRate carries the rotation in degrees and metadata.channels the
    // EXIF orientation.
    @Override
    public final Bitmap decode(ByteBuffer inputBuffer, MpegFrameHeader metadata) {
        switch (this.mode) {
            case 0:
                Bitmap decoded = super.decode(inputBuffer, metadata);
                if (decoded != null) {
                    return decoded;
                }
                // On the fallback path the remaining bytes are copied out, and rewind then sets
                // the position back to zero so the buffer can be read again afterwards.
                int remaining = inputBuffer.remaining();
                byte[] data = new byte[remaining];
                inputBuffer.get(data);
                inputBuffer.rewind();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // ARGB_8888 requests full 8-bit-per-channel colour with alpha for the fallback
                // bitmap.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, remaining, options);
                // sampleRate is used as the rotation in degrees, and zero skips the extra bitmap
                // copy. Bytes that BitmapFactory cannot decode give null, which is returned as is.
                if (bitmap != null && metadata.sampleRate != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(metadata.sampleRate);
                    // Filtering is on for the rotated copy, and the original is recycled right
                    // after because only the copy is returned.
                    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            matrix, true);
                    bitmap.recycle();
                    return android.support.v4.media.session.HelperFunctions.applyFlipIfNeeded(rotated, metadata.channels);
                }
                return android.support.v4.media.session.HelperFunctions.applyFlipIfNeeded(bitmap, metadata.channels);
            default:
                return android.support.v4.media.session.HelperFunctions.applyFlipIfNeeded(super.decode(inputBuffer, metadata),
                        metadata.channels);
        }
    }

}
