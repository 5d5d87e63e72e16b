// Stand-in for google_maps_flutter_android's Pigeon class PlatformGroundOverlay (ObjectCodec kind 3).
package model;

public final class GroundOverlay extends util.PigeonRecord {
    public final String id;
    public final BitmapDescriptor image;
    public final LatLng position;
    public final LatLngBounds bounds;
    public final Double width;
    public final Double height;
    public final Offset anchor;
    public final double transparency;
    public final double bearing;
    public final long zIndex;
    public final boolean visible;
    public final boolean clickable;

    /**
     * This constructor stores every argument unchecked, whereas the plugin's generated class
     * throws IllegalStateException when a non-null field is set to null.
     */
    public GroundOverlay(String id, BitmapDescriptor image, LatLng position, LatLngBounds bounds, Double width, Double height, Offset anchor, double transparency, double bearing, long zIndex, boolean visible, boolean clickable) {
        this.id = id; this.image = image; this.position = position; this.bounds = bounds; this.width = width;
        this.height = height; this.anchor = anchor; this.transparency = transparency; this.bearing = bearing;
        this.zIndex = zIndex; this.visible = visible; this.clickable = clickable;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{id, image, position, bounds, width, height, anchor, transparency, bearing, zIndex, visible, clickable};
    }
}
