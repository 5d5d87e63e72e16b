// Stand-in for google_maps_flutter_android's Pigeon class PlatformCameraPosition (ObjectCodec kind 3).
package model;

public final class CameraPosition extends util.PigeonRecord {
    public final double bearing;
    public final LatLng target;
    public final double tilt;
    public final double zoom;

    /**
     * No null checks here; the plugin's generated setters throw IllegalStateException when a
     * non-null field gets null.
     */
    public CameraPosition(double bearing, LatLng target, double tilt, double zoom) {
        this.bearing = bearing; this.target = target; this.tilt = tilt; this.zoom = zoom;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{bearing, target, tilt, zoom};
    }
}
