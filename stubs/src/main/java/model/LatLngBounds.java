// Stand-in for google_maps_flutter_android's Pigeon class PlatformLatLngBounds (ObjectCodec kind 3).
package model;

public final class LatLngBounds extends util.PigeonRecord {
    public final LatLng northeast;
    public final LatLng southwest;

    /**
     * No null checks here; the plugin's generated setters throw IllegalStateException when a
     * non-null field gets null.
     */
    public LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast; this.southwest = southwest;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{northeast, southwest};
    }
}
