// Stand-in for google_maps_flutter_android's Pigeon class PlatformClusterManager (ObjectCodec kind 3).
package model;

public final class ClusterManager extends util.PigeonRecord {
    public final String id;

    public ClusterManager(String id) {
        this.id = id;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{id};
    }
}
