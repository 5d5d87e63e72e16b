// Stand-in for google_maps_flutter_android's Pigeon class PlatformCluster (ObjectCodec kind 3).
package model;

import java.util.List;

public final class Cluster extends util.PigeonRecord {
    public final String clusterManagerId;
    public final LatLng position;
    public final LatLngBounds bounds;
    public final List markerIds;

    /**
     * This constructor stores every argument unchecked, whereas the plugin's generated class
     * throws IllegalStateException when a non-null field is set to null.
     */
    public Cluster(String clusterManagerId, LatLng position, LatLngBounds bounds, List markerIds) {
        this.clusterManagerId = clusterManagerId; this.position = position; this.bounds = bounds;
        this.markerIds = markerIds;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{clusterManagerId, position, bounds, markerIds};
    }
}
