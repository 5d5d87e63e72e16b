/*
 * Configures an ImageDecoder once the image header is known, then reports the image's width and
 * height to Flutter's native side through the owner's callback handle.
 */
package app.media;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

import g9.ImageDecoderOrHeaders;
import g9.ImageGeneratorHandle;

import io.flutter.embedding.engine.FlutterJNI;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final ImageDecoderOrHeaders owner;

    public HeaderDecodedListener(ImageDecoderOrHeaders owner) {
        this.owner = owner;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Forces sRGB output and a software bitmap, whose pixels stay CPU-accessible. When the
        // owner has no callback target, the size report is skipped but the configuration still
        // applies.
        decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        ImageGeneratorHandle callback = (ImageGeneratorHandle) owner.target;
        if (callback != null) {
            Size size = info.getSize();
            int width = size.getWidth();
            int height = size.getHeight();
            FlutterJNI.nativeImageHeaderCallback(callback.address, width, height);
        }
    }
}
