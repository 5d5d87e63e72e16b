/*
 * Handles the completion of a PixelCopy request. On success it hands the copied bitmap and the
 * requested size to a ScreenshotTask posted to the main thread, which sends the image back. Any
 * other copy result is reported as a "failed to take screenshot" error with no details. In both
 * cases it then shuts down the handler thread that received this callback.
 */
package app.ar;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;

import java.io.IOException;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final Context context;
    public final MethodResultHandler result;
    public final HandlerThread thread;
    public final AndroidARView view;
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public PixelCopyListener(Context context, MethodResultHandler result, HandlerThread thread, AndroidARView view, Bitmap bitmap, int width, int height) {
        this.context = context;
        this.result = result;
        this.thread = thread;
        this.view = view;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        Context context = this.context;
        AndroidARView owner = view;
        Bitmap bitmap = this.bitmap;
        int width = this.width;
        int height = this.height;
        MethodResultHandler reply = result;

        // A result of 0 is PixelCopy.SUCCESS; every other result code goes to the error branch.
        if (copyResult == 0) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                // The task is posted to the main looper because it reads the view's TextureView,
                // which must be used on the UI thread.
                new Handler(context.getMainLooper()).post(new ScreenshotTask(owner, bitmap, reply, width, height));
            } catch (IOException exception) {
                reply.onErrorWithDetails("e", exception.getMessage(), exception.getStackTrace());
            }
        } else {
            reply.onErrorWithDetails("e", "failed to take screenshot", null);
        }
        // quitSafely lets already queued messages finish before the thread stops, and runs on both
        // the success and failure paths.
        thread.quitSafely();
    }
}
