// Stand-in for ARCore's Trackable: something the camera tracks.
package com.google.ar.core;

/**
 * Only getTrackingState here; ARCore's Trackable also has createAnchor and getAnchors.
 */
public interface Trackable {
    TrackingState getTrackingState();
}
