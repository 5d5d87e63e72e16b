// Stand-in for ARCore's Plane: a rectangle a test places in Session.planes.
package com.google.ar.core;

import java.nio.FloatBuffer;

public class Plane implements Trackable {
    public enum Type { HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL }

    public final Type type;
    public Pose centerPose;
    public float extentX;
    public float extentZ;
    public TrackingState trackingState = TrackingState.TRACKING;
    public Plane subsumedBy;

    public Plane(Type type, Pose centerPose, float extentX, float extentZ) {
        this.type = type;
        this.centerPose = centerPose;
        this.extentX = extentX;
        this.extentZ = extentZ;
    }

    public Type getType() { return type; }

    public Pose getCenterPose() { return centerPose; }

    public float getExtentX() { return extentX; }

    public float getExtentZ() { return extentZ; }

    public Plane getSubsumedBy() { return subsumedBy; }

    @Override
    public TrackingState getTrackingState() { return trackingState; }

    /** Boundary (x,z pairs in plane space): the extent rectangle. */
    public FloatBuffer getPolygon() {
        // ARCore's polygon is the detected convex boundary and is seldom this exact extent
        // rectangle.
        float x = extentX / 2, z = extentZ / 2;
        return FloatBuffer.wrap(new float[]{-x, -z, x, -z, x, z, -x, z});
    }
}
