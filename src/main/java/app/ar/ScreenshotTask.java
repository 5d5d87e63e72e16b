/*
 * Runs on the main thread after a successful pixel copy. It draws the TextureView's current image
 * over the copied bitmap when the texture is available, encodes the result as PNG, and replies
 * with the bytes.
 */
package app.ar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;

import java.io.ByteArrayOutputStream;

public final class ScreenshotTask implements Runnable {

    public final AndroidARView view;
    public final Bitmap bitmap;
    public final MethodResultHandler reply;
    public final int width;
    public final int height;

    public ScreenshotTask(AndroidARView view, Bitmap bitmap, MethodResultHandler reply, int width, int height) {
        this.view = view;
        this.bitmap = bitmap;
        this.reply = reply;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        TextureView texture = view.textureView;
        Bitmap bitmap = this.bitmap;

        // When there is no texture or it is not yet available, the bitmap from the pixel copy is
        // encoded unchanged.
        if (texture != null && texture.isAvailable()) {
            int width = this.width;
            int height = this.height;

            // getBitmap scales the texture content to the requested size. The result is drawn at
            // the origin over the copied bitmap and then recycled to free its pixels.
            Bitmap screenshot = texture.getBitmap(width, height);
            if (screenshot != null) {
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(screenshot, 0.0f, 0.0f, null);
                screenshot.recycle();
            }
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 90 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
        byte[] data = stream.toByteArray();

        MethodResultHandler reply = this.reply;

        reply.onSuccess(data);
    }
}
