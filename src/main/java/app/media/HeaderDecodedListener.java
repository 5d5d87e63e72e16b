package app.media;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

import g9.i_2;
import g9.j_2;

import io.flutter.embedding.engine.FlutterJNI;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final i_2 owner;

    public HeaderDecodedListener(i_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        // A software allocator keeps the pixels in ordinary memory rather than in a hardware
        // bitmap, so they can be read directly.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        j_2 callback = (j_2) owner.p;
        // Without a callback, the size is not reported.
        if (callback != null) {
            Size size = info.getSize();
            int width = size.getWidth();
            int height = size.getHeight();
            FlutterJNI.b(callback.p, width, height);
        }
    }
}
