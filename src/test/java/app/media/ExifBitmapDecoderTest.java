/*
 * Checks that ExifBitmapDecoder returns null instead of throwing when the bytes are no image and
 * the metadata carries a value to apply. The Undecodable shadow makes ImageDecoder.decodeBitmap
 * fail with an IOException. ShadowBitmapFactory is told to reject invalid data, so BitmapFactory
 * yields no bitmap for the three bytes either.
 */
package app.media;

import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import g9.ImageGeneratorHandle;
import java.io.IOException;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExifBitmapDecoderTest.Undecodable.class)
public class ExifBitmapDecoderTest {
    /** ImageDecoder as on a device for bytes that are no image (Robolectric's own fails inside). */
    @Implements(ImageDecoder.class)
    public static class Undecodable {
        @Implementation
        protected static Bitmap decodeBitmap(ImageDecoder.Source src, ImageDecoder.OnHeaderDecodedListener listener) throws IOException {
            // Every source fails, so any decode through ImageDecoder ends in this exception.
            throw new IOException("unsupported image format");
        }
    }

    @Test
    public void undecodableBytesWithARotationGiveNoBitmap() {
        // Without this, Robolectric's BitmapFactory would decode arbitrary bytes into a bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        MpegFrameHeader metadata = new MpegFrameHeader();
        metadata.sampleRate = 90;
        assertNull(new ExifBitmapDecoder(new ImageGeneratorHandle(0), 0).decode(ByteBuffer.wrap(new byte[]{1, 2, 3}), metadata));
    }
}
