/*
 * Saves the image at path through the helper, then posts exactly one ResultReplyTask to the
 * Handler stored in helper.owner. The result is therefore answered on that handler's thread
 * whether the save worked or not.
 */
package b0;

import android.os.Handler;
import android.util.Log;

import app.ar.MethodResultHandler;
import app.bridge.ResultReplyTask;
import app.storage.StorageMediaHelper;

/**
 * photo_gallery "saveImage" work, run on the helper's queue: saves the cached image to the gallery and
 * posts the reply (true, or SAVE_FAILED) on the helper's main-thread handler.
 */
public final class SaveImageTask implements Runnable {
    public final StorageMediaHelper helper;
    public final String path;
    public final MethodResultHandler result;
    public final int kind;

    public SaveImageTask(StorageMediaHelper helper, String path, MethodResultHandler result, int kind) {
        this.helper = helper;
        this.path = path;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Starts at 1 and becomes 2 when any Exception escapes the save; the error is logged, not
        // rethrown.
        int replyKind = 1;
        try {
            helper.saveImageToGallery(path);
        } catch (Exception e) {
            Log.e("PhotoGallery", "saveImage failed", e);
            replyKind = 2;
        }
        ((Handler) helper.owner).post(new ResultReplyTask(result, replyKind));
    }
}
