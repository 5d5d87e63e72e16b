// Stand-in for google_maps_flutter_android's Pigeon class PlatformLatLng (ObjectCodec kind 3).
package model;

public final class LatLng extends util.PigeonRecord {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude; this.longitude = longitude;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{latitude, longitude};
    }
}
