// Stand-in for google_maps_flutter_android's Pigeon class PlatformCameraTargetBounds (ObjectCodec kind 3).
package model;

public final class CameraTargetBounds extends util.PigeonRecord {
    public final LatLngBounds bounds;

    public CameraTargetBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{bounds};
    }
}
