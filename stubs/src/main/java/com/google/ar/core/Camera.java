// Stand-in for ARCore's Camera: its pose and tracking state come from the Session (set by a test).
package com.google.ar.core;

import android.opengl.Matrix;

public class Camera {
    private final Session session;
    private final Pose pose;
    private final TrackingState trackingState;

    Camera(Session session) {
        this.session = session;
        this.pose = session.cameraPose;
        this.trackingState = session.cameraTrackingState;
    }

    public TrackingState getTrackingState() { return trackingState; }

    public Pose getPose() { return pose; }

    /**
     * Gives the same pose as getPose, whereas ARCore turns this pose to match the display's
     * rotation.
     */
    public Pose getDisplayOrientedPose() { return pose; }

    public void getViewMatrix(float[] m, int offset) {
        pose.inverse().toMatrix(m, offset);
    }

    /** A 60-degree vertical field of view at the display's aspect ratio. */
    public void getProjectionMatrix(float[] m, int offset, float near, float far) {
        float aspect = session.displayWidth > 0 && session.displayHeight > 0 ? (float) session.displayWidth / session.displayHeight : 1f;
        Matrix.perspectiveM(m, offset, 60f, aspect, near, far);
    }
}
