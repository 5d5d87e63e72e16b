// Stand-in for google_maps_flutter_android's Pigeon class PlatformCameraUpdate (ObjectCodec kind 3).
package model;

public final class CameraUpdate extends util.PigeonRecord {
    public final Object value;

    public CameraUpdate(Object value) {
        this.value = value;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{value};
    }
}
