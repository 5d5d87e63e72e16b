// Stand-in for google_maps_flutter_android's Pigeon class PlatformCameraUpdateNewLatLngZoom (ObjectCodec kind 3).
package model;

public final class NewTargetZoom extends util.PigeonRecord {
    public final LatLng target;
    public final double zoom;

    /**
     * No null checks here; the plugin's generated setters throw IllegalStateException when a
     * non-null field gets null.
     */
    public NewTargetZoom(LatLng target, double zoom) {
        this.target = target; this.zoom = zoom;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{target, zoom};
    }
}
