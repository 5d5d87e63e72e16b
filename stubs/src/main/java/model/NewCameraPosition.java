// Stand-in for google_maps_flutter_android's Pigeon class PlatformCameraUpdateNewCameraPosition (ObjectCodec kind 3).
package model;

public final class NewCameraPosition extends util.PigeonRecord {
    public final CameraPosition position;

    public NewCameraPosition(CameraPosition position) {
        this.position = position;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{position};
    }
}
