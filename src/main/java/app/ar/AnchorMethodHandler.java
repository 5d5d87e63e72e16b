/*
 * Serves anchor-related method-channel calls against a shared AndroidARView, using its session,
 * its name-keyed anchor, node and transform maps, and its cloud anchor holder. addAnchor turns a
 * transformation matrix into a pose and queues a ShareAnchorTask on the GL thread. It then blocks
 * the caller for up to two seconds waiting for a true or false result. initGoogleCloudAnchorMode
 * reconfigures the session and creates the SessionHolder that uploadAnchor and downloadAnchor
 * need, so it must run first. Otherwise those two calls throw through throwUninitialized. Hosting
 * and resolving only register the returned anchor with a listener, which later receives the
 * outcome.
 */
package app.ar;

import android.opengl.GLSurfaceView;

import com.google.ar.core.Anchor;
import com.google.ar.core.Config;
import com.google.ar.core.Session;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public final class AnchorMethodHandler implements channels.MethodCallHandler {

    public final AndroidARView arView;

    public AnchorMethodHandler(AndroidARView arView) {
        this.arView = arView;
    }

    @Override
    public final void onMethodCall(channels.MethodCall call, channels.MethodChannelResult result) {
        // Null-checks the call before its method name is read.
        call.getClass();

        switch (call.method) {
            case "addAnchor": {
                // Each addAnchor failure replies false rather than an error. This covers a missing
                // type, a type other than 0, a missing name or transformation, no session, an
                // unparsable matrix, and a timeout.
                Integer type = (Integer) call.argument("type");
                if (type != null) {
                    if (type == 0) {
                        ArrayList<?> transformation = (ArrayList<?>) call.argument("transformation");
                        String name = (String) call.argument("name");
                        if (name != null && transformation != null) {
                            AndroidARView owner = arView;
                            Session session = owner.session;
                            boolean added = false;

                            if (session != null) {
                                app.pose.PoseData pose = null;
                                boolean parsed = false;
                                try {
                                    // Any exception while converting the matrix leaves parsed
                                    // false, so nothing is queued and the reply is false.
                                    pose = android.support.v4.media.session.HelperFunctions.poseFromMatrix(transformation);
                                    parsed = true;
                                } catch (Exception e) {
                                    // an unreadable transformation reports false
                                }

                                if (parsed) {
                                    // ShareAnchorTask completes this future on the GL thread with
                                    // whether the anchor was placed.
                                    CompletableFuture<Boolean> future = new CompletableFuture<>();
                                    GLSurfaceView surface = owner.glSurfaceView;
                                    if (surface == null) {
                                        checks.ActivityGuard.throwUninitialized("glSurfaceView");
                                        // If throwUninitialized ever returned, throw null still
                                        // raises NullPointerException, so a task is never queued
                                        // on a null surface.
                                        throw null;
                                    }
                                    surface.queueEvent(new ShareAnchorTask(session, pose, owner, name, transformation, future));
                                    try {
                                        // Blocks the calling thread for at most two seconds. A
                                        // timeout, an interruption, an exceptional completion, or
                                        // a null value (through getClass) all leave added false.
                                        Boolean value = future.get(2L, TimeUnit.SECONDS);
                                        value.getClass();
                                        added = value;
                                    } catch (Exception e) {
                                        // a failed or timed-out placement reports false
                                    }
                                }
                            }

                            Boolean addedResult = (Boolean) added;
                            ((MethodResultHandler) result).onSuccess(addedResult);
                            return;
                        }

                        Boolean missingArguments = false;
                        ((MethodResultHandler) result).onSuccess(missingArguments);
                        return;
                    }

                    Boolean unsupportedType = false;
                    ((MethodResultHandler) result).onSuccess(unsupportedType);
                    return;
                }

                Boolean missingType = false;
                ((MethodResultHandler) result).onSuccess(missingType);
                return;
            }
            case "removeAnchor": {
                String name = (String) call.argument("name");
                if (name != null) {
                    AndroidARView owner = arView;
                    // An unknown name detaches nothing, and its node list and transform entries
                    // are removed all the same.
                    Anchor anchor = owner.anchors.remove(name);
                    if (anchor != null) {
                        anchor.detach();
                    }

                    owner.anchorNodes.remove(name);
                    owner.transforms.remove(name);
                    return;
                }

                return;
            }
            case "initGoogleCloudAnchorMode": {
                AndroidARView owner = arView;
                Session session = owner.session;
                if (session != null) {
                    // A fresh Config replaces the session's whole configuration, so any setting
                    // not set here reverts to its default. This one enables cloud anchors, updates
                    // from the latest camera image, and uses autofocus.
                    Config config = new Config(session);
                    config.setCloudAnchorMode(Config.CloudAnchorMode.ENABLED);
                    config.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE);
                    config.setFocusMode(Config.FocusMode.AUTO);
                    Session current = arView.session;
                    if (current != null) {
                        current.configure(config);
                    }

                    owner = arView;
                    Session session2 = owner.session;
                    session2.getClass();
                    // Each call wraps the current session in a new holder, replacing any earlier
                    // holder on the view.
                    owner.cloudAnchorHandler = new SessionHolder(session2);
                    return;
                }

                // With no session, the failure is sent as an onError call on the view's channel
                // with a one-message list, and the pending result gets no reply.
                owner.channel.invokeMethod("onError", kotlin.collections.CollectionsKt.listOf("Error initializing cloud anchor mode: Session is null"), null);
                return;
            }
            case "uploadAnchor": {
                String name = (String) call.argument("name");
                // ttl is optional. When present, it is passed as the hosting lifetime in days;
                // otherwise hosting uses the library's default lifetime.
                Integer ttl = (Integer) call.argument("ttl");
                if (name != null) {
                    AndroidARView owner = arView;
                    Anchor anchor = owner.anchors.get(name);

                    if (ttl != null) {
                        SessionHolder cloudAnchorHandler = owner.cloudAnchorHandler;
                        if (cloudAnchorHandler == null) {
                            checks.ActivityGuard.throwUninitialized("cloudAnchorHandler");
                            throw null;
                        }
                        AnchorUploadListener listener = new AnchorUploadListener(owner);
                        int ttlDays = ttl;
                        // Locking the holder makes the hosting call and the map insert one step
                        // for any other code that synchronizes on it.
                        synchronized (cloudAnchorHandler) {
                            Anchor hosted = cloudAnchorHandler.session.hostCloudAnchorWithTtl(anchor, ttlDays);
                            hosted.getClass();
                            lang.KeyValue entry = new lang.KeyValue(name, listener);
                            // The returned anchor is the key under which the name and listener are
                            // found when the hosting state changes.
                            cloudAnchorHandler.anchors.put(hosted, entry);
                        }
                    } else {
                        SessionHolder cloudAnchorHandler = owner.cloudAnchorHandler;
                        if (cloudAnchorHandler == null) {
                            checks.ActivityGuard.throwUninitialized("cloudAnchorHandler");
                            throw null;
                        }
                        AnchorUploadListener listener = new AnchorUploadListener(owner);
                        synchronized (cloudAnchorHandler) {
                            Anchor hosted = cloudAnchorHandler.session.hostCloudAnchor(anchor);
                            hosted.getClass();
                            lang.KeyValue entry = new lang.KeyValue(name, listener);
                            cloudAnchorHandler.anchors.put(hosted, entry);
                        }
                    }
                    // true means hosting was started, not finished; the outcome goes to
                    // AnchorUploadListener.
                    Boolean uploaded = true;
                    ((MethodResultHandler) result).onSuccess(uploaded);
                    return;
                }

                return;
            }
            case "downloadAnchor": {
                String anchorId = (String) call.argument("cloudanchorid");
                if (anchorId != null) {
                    AndroidARView owner = arView;
                    SessionHolder handler = owner.cloudAnchorHandler;
                    if (handler == null) {
                        checks.ActivityGuard.throwUninitialized("cloudAnchorHandler");
                        throw null;
                    }
                    AnchorDownloadListener listener = new AnchorDownloadListener(owner);
                    synchronized (handler) {
                        com.google.ar.core.Anchor resolved = handler.session.resolveCloudAnchor(anchorId);
                        resolved.getClass();
                        // The entry carries no name because a resolved anchor has no local name
                        // until its listener handles the result.
                        handler.anchors.put(resolved, new lang.KeyValue(null, listener));
                    }
                    return;
                }
                return;
            }
            // Method names not listed get no reply at all.
            default:
                break;
        }
    }
}
