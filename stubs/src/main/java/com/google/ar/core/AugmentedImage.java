// Stand-in for ARCore's AugmentedImage: an image sighting a test places in Session.images.
package com.google.ar.core;

public class AugmentedImage implements Trackable {
    public enum TrackingMethod { NOT_TRACKING, FULL_TRACKING, LAST_KNOWN_POSE }

    public final String name;
    public Pose centerPose;
    public TrackingState trackingState = TrackingState.TRACKING;
    public TrackingMethod trackingMethod = TrackingMethod.FULL_TRACKING;

    public AugmentedImage(String name, Pose centerPose) {
        this.name = name;
        this.centerPose = centerPose;
    }

    public String getName() { return name; }

    /**
     * Returns the stored pose, which ARCore instead refreshes on each session update.
     */
    public Pose getCenterPose() { return centerPose; }

    public TrackingMethod getTrackingMethod() { return trackingMethod; }

    @Override
    public TrackingState getTrackingState() { return trackingState; }
}
