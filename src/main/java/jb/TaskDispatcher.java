/*
 * Serves as a single callback whose onResult branches on kind and casts payload and input to that
 * branch's types. Kind 0 unlocks a Mutex, 1 handles an ARCore frame update, 2 stores a preference
 * key, 3 deletes a file under a cache directory, 4 may start an in-app update, 5 rewraps a failure
 * for another dispatcher, 6 finishes a tile request, and any other kind runs a Function0. The
 * general constructor pairs any kind with any payload, so a mismatch shows up only as a
 * ClassCastException in onResult.
 */
package jb;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

import com.google.ar.core.Anchor;
import com.google.ar.core.AugmentedImage;
import com.google.ar.core.Frame;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.tallavex.realestate.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import app.ar.AnchorCallback;
import app.ar.AndroidARView;
import app.ar.SessionHolder;

import l7.PreferenceWriter;

import functions.ResultCallback;

import y9.PlatformTile;
import y9.ResultCompat;

/**
 * One function object whose behavior is chosen by its kind, with payload holding that kind's
 * data.
 */
public final class TaskDispatcher implements ResultCallback {
    /**
     * Set once in the constructor; 0 to 6 select the branches below, and any other value uses the
     * Function0 branch.
     */
    public final int kind;
    public final Object payload;

    /**
     * wrapper is not stored; this constructor always sets kind 0.
     */
    public TaskDispatcher(Mutex payload, CancellableContinuationWithOwner wrapper) {
        this.kind = 0;
        this.payload = payload;
    }

    /**
     * callback is not stored; this constructor sets kind 2 and keeps key as the payload.
     */
    public TaskDispatcher(PreferenceWriter callback, String key) {
        this.kind = 2;
        this.payload = key;
    }

    public TaskDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object onResult(Object input) {
        switch (kind) {
            case 0: {
                // payload must be a Mutex. unlock(null) skips the owner check, so the mutex is
                // released whoever holds it, but unlock throws IllegalStateException if the mutex
                // is not locked.
                Mutex cont = (Mutex) payload;
                Throwable cause = (Throwable) input;
                // cause is ignored, and cont is completed with null either way.
                cont.unlock(null);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                AndroidARView arView = (AndroidARView) payload;
                Long now = (Long) input;
                // With no current frame the whole branch does nothing and still returns Unit.
                Frame frame = arView.currentFrame;
                if (frame != null) {
                    planeCheck:
                    if (arView.showAnimatedGuide) {
                        Iterator<Plane> iterator = frame.getUpdatedTrackables(Plane.class).iterator();
                        do {
                            if (!iterator.hasNext()) break planeCheck;
                        } while (iterator.next().getTrackingState() != TrackingState.TRACKING);
                        arView.showAnimatedGuide = false;
                    }

                    Collection<Anchor> updatedAnchors = frame.getUpdatedAnchors();
                    SessionHolder sessionHolder = arView.cloudAnchorHandler;
                    if (sessionHolder != null) {
                        // sessionHolder is locked while entries of its anchors map are read and removed.
                        synchronized (sessionHolder) {
                            for (Anchor anchor : updatedAnchors) {
                                // Only anchors whose cloud state has left NONE and
                                // TASK_IN_PROGRESS are passed to their callback, once, and then
                                // dropped from anchors.
                                if (sessionHolder.anchors.containsKey(anchor) && anchor.getCloudAnchorState() != Anchor.CloudAnchorState.NONE && anchor.getCloudAnchorState() != Anchor.CloudAnchorState.TASK_IN_PROGRESS) {
                                    // remove returns the pending KeyValue, whose key is passed as
                                    // the String argument and whose value must be an
                                    // AnchorCallback. The callback runs while sessionHolder is
                                    // still locked.
                                    lang.KeyValue pending = (lang.KeyValue) sessionHolder.anchors.remove(anchor);
                                    Object value = pending.value;
                                    ((AnchorCallback) value).onAnchor((String) pending.key, anchor);
                                }
                            }
                        }
                    }

                    // Both collections live on arView, so detection and cooldown state carry over
                    // from one frame to the next.
                    LinkedHashMap imageCooldownMap = arView.imageCooldown;
                    Set detectedImages = arView.detectedImages;
                    // currentFrame is read again and checked on its own; a null here skips only
                    // the image pass.
                    Frame arframe2 = arView.currentFrame;
                    if (arframe2 != null) {
                        Collection<AugmentedImage> updatedImages = arframe2.getUpdatedTrackables(AugmentedImage.class);
                        // One timestamp serves every image in this frame, so their cooldowns all
                        // start from the same moment.
                        long currentTime = SystemClock.uptimeMillis();
                        for (AugmentedImage image : updatedImages) {
                            TrackingState trackingState = image.getTrackingState();
                            switch (trackingState) {
                                case TRACKING: {
                                    // Images tracked by any other method are neither reported nor
                                    // marked as detected.
                                    if (image.getTrackingMethod() == AugmentedImage.TrackingMethod.FULL_TRACKING) {
                                        String imageName = image.getName();
                                        // Unnamed images all share the name "unknown", so they
                                        // share one detection entry and one cooldown.
                                        if (imageName == null) {
                                            imageName = "unknown";
                                        }

                                        Pose imageCenteredPose = image.getCenterPose();
                                        // The pose is converted before the report decision, so it
                                        // is computed even for images that are then skipped.
                                        double[] transformMatrix = geometry.PoseConverter.toArray(imageCenteredPose);

                                        // Skipped images are still marked as detected below.
                                        report:
                                        {
                                            // With continuousImageTracking false, each name is
                                            // reported once until STOPPED removes it. With it
                                            // true, it is reported again after
                                            // imageTrackingIntervalMs: last 1000, now 1500 and an
                                            // interval of 1000 give 500, so it is skipped.
                                            if (!arView.continuousImageTracking) {
                                                if (detectedImages.contains(imageName)) {
                                                    break report;
                                                }
                                            } else {
                                                Long lastDetected = (Long) imageCooldownMap.get(imageName);
                                                // A name never seen counts as detected at time 0, so
                                                // it is reported unless uptime is still below imageTrackingIntervalMs.
                                                long lastDetectedTime = lastDetected != null ? lastDetected.longValue() : 0L;
                                                long timeElapsed = currentTime - lastDetectedTime;
                                                if (timeElapsed < arView.imageTrackingIntervalMs) {
                                                    break report;
                                                }
                                            }

                                            HashMap args = new HashMap();
                                            args.put("imageName", imageName);
                                            args.put("transformation", transformMatrix);
                                            // The report is posted to the UI thread through
                                            // arView.activity.
                                            arView.activity.runOnUiThread(new app.plugin.TaskRunnable(17, arView, args));

                                            // Only a report updates the cooldown, so skipped
                                            // sightings do not push the next report later; in
                                            // one-shot mode the map is left untouched.
                                            if (arView.continuousImageTracking) {
                                                imageCooldownMap.put(imageName, currentTime);
                                            }
                                        }
                                        detectedImages.add(imageName);
                                    }
                                    break;
                                }
                                // PAUSED keeps the detection and cooldown state, so a resumed
                                // image is not treated as new.
                                case PAUSED: {
                                    break;
                                }
                                // Dropping the name from both collections lets the image be
                                // reported again on its next sighting.
                                case STOPPED: {
                                    String absentName = image.getName();
                                    if (absentName != null) {
                                        detectedImages.remove(absentName);
                                        imageCooldownMap.remove(absentName);
                                    }
                                    break;
                                }
                                default:
                                    // Any tracking state other than TRACKING, PAUSED and STOPPED
                                    // ends onResult with NoWhenBranchMatchedException.
                                    throw new NoWhenBranchMatchedException();
                            }
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // payload is the key from the second constructor, and input is the preferences
                // being edited. The key is set under PreferenceWriter.KEY before the same prefs
                // are passed to PreferenceWriter.write, and the branch returns null rather than
                // Unit.
                String key = (String) payload;
                a0.MutablePreferences prefs = (a0.MutablePreferences) input;
                prefs.set(PreferenceWriter.KEY, key);
                PreferenceWriter.write(prefs, key);
                return null;
            }
            case 3: {
                // payload is the cache directory and input is the path to delete. An input equal
                // to the directory path skips deletion and returns Unit.
                File cacheFile = (File) payload;
                Path filePath = (Path) input;
                int initTrigger = MainActivity.INITIAL_VALUE;
                if (!checks.ActivityGuard.areEqual(filePath, cacheFile.toPath())) {
                    // Only paths inside the cache directory, after normalizing, are deleted; any
                    // other path fails with IllegalStateException("Invalid cache path").
                    if (filePath.normalize().startsWith(cacheFile.toPath())) {
                        try {
                            // Example with cache /c: /c/a/../b normalizes to /c/b and is deleted,
                            // while /c/../x becomes /x and is refused. startsWith compares whole
                            // name elements, so /cc/x is refused too. A missing file is not an
                            // error, because deleteIfExists then returns false.
                            Files.deleteIfExists(filePath);
                        } catch (IOException exception) {
                            // The IOException is rethrown unchecked because onResult declares no checked
                            // exceptions.
                            throw sneakyThrow(exception);
                        }
                    } else {
                        errors.StateErrors.fail("Invalid cache path");
                        return null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                // payload is the shared update state and input is the latest update info. If the
                // state is finished or already running, or either update check fails, nothing
                // happens.
                update.UpdateState state = (update.UpdateState) payload;
                appupdate.AppUpdateInfo updateInfo = (appupdate.AppUpdateInfo) input;
                if (!state.finished && !state.running && updateInfo.updateAvailability == 3 && updateInfo.isUpdateTypeAllowed(appupdate.AppUpdateOptions.defaultOptions(1))) {
                    // running is set before the flow starts, so later updates cannot start it a
                    // second time.
                    state.running = true;
                    // The same options value is used both to check the type and to start the flow,
                    // so the allowed type is the one started. Completion goes to
                    // InAppUpdateHandler on the main executor.
                    state.manager.startUpdateFlow(updateInfo, state.activity, appupdate.AppUpdateOptions.defaultOptions(1)).addOnCompleteListener(tasks.TaskExecutors.mainExecutor, new app.bridge.InAppUpdateHandler(state));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // payload is another dispatcher, which must accept a ResultCompat as its input, as
                // kind 6 does.
                TaskDispatcher self = (TaskDispatcher) payload;
                ga.Result failure = (ga.Result) input;
                // Wraps failure.value and sends it back through this object's own onResult.
                ResultCompat wrappedResult = new ResultCompat(failure.value);
                self.onResult(wrappedResult);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                b0.TileWorker worker = (b0.TileWorker) payload;
                ResultCompat completion = (ResultCompat) input;
                Object result = completion.value;
                // Assigned before the null check, so a failed request leaves worker.tile null.
                worker.tile = (PlatformTile) result;
                // A null result means failure; y9.FlutterError errors have their fields logged.
                if (result == null) {
                    Throwable error = completion.error;
                    if (error instanceof y9.FlutterError) {
                        y9.FlutterError tileError = (y9.FlutterError) error;
                        Log.e("TileProviderController", "Can't get tile: errorCode = " + tileError.code + ", errorMessage = " + tileError.message + ", date = " + tileError.details);
                    } else {
                        Log.e("TileProviderController", "Can't get tile: " + error);
                    }
                }
                // The latch is counted down on success and failure alike, so the waiting thread is
                // always released.
                CountDownLatch latch = (CountDownLatch) worker.latch;
                latch.countDown();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Covers any kind other than 0 to 6.
                kotlin.jvm.functions.Function0 function = (kotlin.jvm.functions.Function0) payload;
                // input is ignored and the function's own return value becomes the result; a
                // payload that is not a Function0 throws ClassCastException.
                return function.invoke();
            }
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the checked exception is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e), so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
