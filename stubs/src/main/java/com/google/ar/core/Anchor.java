// Stand-in for ARCore's Anchor, kept in memory by its Session; a test may move it (pose) or set its states.
package com.google.ar.core;

public class Anchor {
    public enum CloudAnchorState {
        NONE, TASK_IN_PROGRESS, SUCCESS, ERROR_INTERNAL, ERROR_NOT_AUTHORIZED, ERROR_CLOUD_ID_NOT_FOUND;

        public boolean isError() {
            return ordinal() > SUCCESS.ordinal();
        }
    }

    final Session session;
    public Pose pose;
    public TrackingState trackingState = TrackingState.TRACKING;
    public CloudAnchorState cloudAnchorState = CloudAnchorState.NONE;
    public String cloudAnchorId;

    public Anchor(Session session, Pose pose) {
        this.session = session;
        this.pose = pose;
    }

    /**
     * Returns the stored field as a test set it, while ARCore may change an anchor's pose on each
     * session update.
     */
    public Pose getPose() { return pose; }

    public TrackingState getTrackingState() { return trackingState; }

    public CloudAnchorState getCloudAnchorState() { return cloudAnchorState; }

    public String getCloudAnchorId() { return cloudAnchorId; }

    public void detach() {
        trackingState = TrackingState.STOPPED;
        session.anchors.remove(this);
    }
}
