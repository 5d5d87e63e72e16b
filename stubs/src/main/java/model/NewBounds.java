// Stand-in for google_maps_flutter_android's Pigeon class PlatformCameraUpdateNewLatLngBounds (ObjectCodec kind 3).
package model;

public final class NewBounds extends util.PigeonRecord {
    public final LatLngBounds bounds;
    public final double padding;

    /**
     * No null checks here; the plugin's generated setters throw IllegalStateException when a
     * non-null field gets null.
     */
    public NewBounds(LatLngBounds bounds, double padding) {
        this.bounds = bounds; this.padding = padding;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{bounds, padding};
    }
}
