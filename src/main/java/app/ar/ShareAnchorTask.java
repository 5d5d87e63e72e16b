/*
 * Runs one of two deferred jobs chosen by the constructor used. Mode 0 creates an ARCore anchor
 * from pose data, registers it under a name along with its transform matrix, and completes the
 * future with true or false. Any other mode sends a share intent: to a named target package
 * through the storage helper, or else through the helper's context. It reports success, or an
 * error code after deleting the temporary file. The generic Object fields hold different types in
 * each mode and are cast back in run().
 */
package app.ar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import app.pose.PoseData;
import app.storage.StorageMediaHelper;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

public final class ShareAnchorTask implements Runnable {

    /**
     * Sets mode 1. The storage helper is held in target, the intent in intent, the direct target
     * in text, the result handler in callback and the file in file.
     */
    public ShareAnchorTask(String targetPackage, StorageMediaHelper storageHelper, Intent shareIntent, String directTarget, MethodResultHandler result, File imageFile) {
        this.mode = 1;
        this.name = targetPackage;
        this.target = storageHelper;
        this.intent = shareIntent;
        this.text = directTarget;
        this.callback = result;
        this.file = imageFile;
    }

    /**
     * Sets mode 0. The session is held in target, the pose data in intent, the view in text, the
     * transform list in callback and the future in file.
     */
    public ShareAnchorTask(Session session, PoseData poseData, AndroidARView viewContext, String anchorName, ArrayList transform, CompletableFuture future) {
        this.mode = 0;
        this.target = session;
        this.intent = poseData;
        this.text = viewContext;
        this.name = anchorName;
        this.callback = transform;
        this.file = future;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Session session = (Session) this.target;
                PoseData poseData = (PoseData) this.intent;
                AndroidARView viewContext = (AndroidARView) this.text;
                String anchorName = this.name;
                ArrayList transform = (ArrayList) this.callback;
                CompletableFuture future = (CompletableFuture) this.file;
                try {
                    // The pose is built from the translation and rotation arrays of the pose data,
                    // and the new anchor is placed there in the session.
                    Pose pose = new Pose(poseData.translation, poseData.rotation);
                    Anchor anchor = session.createAnchor(pose);
                    
                    // An anchor name that is already present is replaced, and the replaced anchor
                    // is detached. putIfAbsent keeps any node list that already exists for the name.
                    Anchor replaced = viewContext.anchors.put(anchorName, anchor);
                    if (replaced != null) {
                        replaced.detach();
                    }
                    viewContext.anchorNodes.putIfAbsent(anchorName, new ArrayList());
                    
                    float[] matrix = new float[16];
                    // The transform list is converted into a new 16-float matrix stored under the
                    // anchor name, replacing any earlier one.
                    AndroidARView.toMatrix(transform, matrix);
                    viewContext.transforms.put(anchorName, matrix);
                    
                    // The future is completed on every path, true here and false on any exception,
                    // so a caller waiting on it is always released.
                    future.complete(true);
                } catch (Exception e) {
                    future.complete(false);
                }
                return;

            default:
                StorageMediaHelper helper = (StorageMediaHelper) this.target;
                Intent intentToShare = (Intent) this.intent;
                String directTarget = (String) this.text;
                MethodResultHandler resultHandler = (MethodResultHandler) this.callback;
                File tempFile = (File) this.file;
                String targetPackage = this.name;

                try {
                    // A non-null target package goes through the helper's package-specific share
                    // method. Otherwise the helper's source context starts the activity.
                    if (targetPackage != null) {
                        helper.shareToInstagram(intentToShare, targetPackage);
                    } else {
                        Context context = (Context) helper.source;
                        // Without a direct target the intent goes through the system chooser.
                        context.startActivity(directTarget == null
                                ? Intent.createChooser(intentToShare, "Paylaşım yöntemi") : intentToShare);
                    }
                    // Success means the activity was started, not that sharing has finished.
                    resultHandler.onSuccess(true);
                } catch (ActivityNotFoundException e) {
                    // If sharing cannot start, the temporary image is deleted.
                    // ActivityNotFoundException gives SHARE_UNAVAILABLE, with a message that
                    // depends on whether a target package was given.
                    files.FileUtils.delete(tempFile);
                    resultHandler.onErrorWithDetails(
                        "SHARE_UNAVAILABLE",
                        targetPackage != null 
                            ? "Instagram yüklü değil veya görsel paylaşımını açamıyor. Instagram’ı yükleyip güncelledikten sonra tekrar deneyin."
                            : "Paylaşım uygulaması bulunamadı.", 
                        null);
                } catch (Exception e) {
                    // Any other exception also deletes the file, and reports SHARE_FAILED.
                    files.FileUtils.delete(tempFile);
                    resultHandler.onErrorWithDetails("SHARE_FAILED", "Paylaşım penceresi açılamadı.", null);
                }
                return;
        }
    }
    public final Object callback;
    public final Object file;
    public final String name;
    public final int mode;
    public final Object target;
    public final Object intent;
    public final Object text;
}
