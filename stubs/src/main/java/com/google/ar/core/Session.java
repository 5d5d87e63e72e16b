// Stand-in for ARCore's Session, in memory. What the camera "sees" is set by a test on the session
// (Session.last is the newest one): planes, images, hitResults, cameraPose, lightEstimate; update()
// makes a Frame and ends pending cloud tasks with cloudOutcome.
package com.google.ar.core;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Session {
    public static Session last;
    public final List<Plane> planes = new ArrayList<>();
    public final List<AugmentedImage> images = new ArrayList<>();
    public final List<HitResult> hitResults = new ArrayList<>();
    public final List<Anchor> anchors = new ArrayList<>();
    public Pose cameraPose = Pose.IDENTITY;
    public TrackingState cameraTrackingState = TrackingState.TRACKING;
    public LightEstimate lightEstimate = new LightEstimate(LightEstimate.State.NOT_VALID, 0f, new float[]{1, 1, 1, 1});
    public Pose resolvedPose = Pose.IDENTITY;
    public Anchor.CloudAnchorState cloudOutcome = Anchor.CloudAnchorState.SUCCESS;
    public boolean depthSupported = true;
    public boolean paused = true;
    public boolean closed;
    public int cameraTextureName = -1;
    public int displayRotation;
    public int displayWidth;
    public int displayHeight;
    private Config config = new Config(this);
    private long timestamp;
    private int hosted;

    public Session(Context context) {
        last = this;
    }

    public Config getConfig() { return config.copy(); }

    public void configure(Config c) { config = c.copy(); }

    public boolean isDepthModeSupported(Config.DepthMode mode) {
        return mode == Config.DepthMode.DISABLED || depthSupported;
    }

    public void setCameraTextureName(int name) { cameraTextureName = name; }

    public void setDisplayGeometry(int rotation, int width, int height) {
        displayRotation = rotation;
        displayWidth = width;
        displayHeight = height;
    }

    public void resume() { paused = false; }

    public void pause() { paused = true; }

    public void close() {
        paused = true;
        closed = true;
    }

    /**
     * Unlike ARCore, which throws SessionPausedException when update() is called on a paused
     * session, this stub makes a frame whatever paused or closed hold, and every in-progress cloud
     * task ends on the first update with cloudOutcome.
     */
    public Frame update() {
        for (Anchor a : anchors) {
            if (a.cloudAnchorState == Anchor.CloudAnchorState.TASK_IN_PROGRESS) {
                a.cloudAnchorState = cloudOutcome;
                if (cloudOutcome == Anchor.CloudAnchorState.SUCCESS && a.cloudAnchorId == null) {
                    a.cloudAnchorId = "cloud-anchor-" + (++hosted);
                }
            }
        }
        timestamp += 33_333_333L;
        return new Frame(this, timestamp);
    }

    @SuppressWarnings("unchecked")
    public <T extends Trackable> Collection<T> getAllTrackables(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Trackable t : type == AugmentedImage.class ? new ArrayList<Trackable>(images) : new ArrayList<Trackable>(planes)) {
            if (type.isInstance(t)) out.add((T) t);
        }
        return out;
    }

    public Anchor createAnchor(Pose pose) {
        Anchor anchor = new Anchor(this, pose);
        anchors.add(anchor);
        return anchor;
    }

    public Anchor hostCloudAnchor(Anchor anchor) {
        return hostCloudAnchorWithTtl(anchor, 1);
    }

    /**
     * ttlDays is ignored here, while ARCore uses it as the hosted anchor's lifetime.
     */
    public Anchor hostCloudAnchorWithTtl(Anchor anchor, int ttlDays) {
        Anchor hostedAnchor = createAnchor(anchor.getPose());
        hostedAnchor.cloudAnchorState = Anchor.CloudAnchorState.TASK_IN_PROGRESS;
        return hostedAnchor;
    }

    public Anchor resolveCloudAnchor(String cloudAnchorId) {
        Anchor resolved = createAnchor(resolvedPose);
        resolved.cloudAnchorId = cloudAnchorId;
        resolved.cloudAnchorState = Anchor.CloudAnchorState.TASK_IN_PROGRESS;
        return resolved;
    }
}
