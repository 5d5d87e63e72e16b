// Stand-in for google_maps_flutter_android's Pigeon class PlatformCameraUpdateNewLatLng (ObjectCodec kind 3).
package model;

public final class NewTarget extends util.PigeonRecord {
    public final LatLng target;

    public NewTarget(LatLng target) {
        this.target = target;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{target};
    }
}
