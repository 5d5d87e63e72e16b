// Stand-in for ARCore's HitResult: a hit a test places in Session.hitResults.
package com.google.ar.core;

public class HitResult {
    public final Pose hitPose;
    public final float distance;
    public final Trackable trackable;

    public HitResult(Pose hitPose, float distance, Trackable trackable) {
        this.hitPose = hitPose;
        this.distance = distance;
        this.trackable = trackable;
    }

    public Pose getHitPose() { return hitPose; }

    public float getDistance() { return distance; }

    public Trackable getTrackable() { return trackable; }
}
