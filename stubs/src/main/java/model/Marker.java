// Stand-in for google_maps_flutter_android's Pigeon class PlatformMarker (ObjectCodec kind 3).
package model;

public final class Marker extends util.PigeonRecord {
    public final double alpha;
    public final Offset anchor;
    public final boolean consumeTapEvents;
    public final boolean draggable;
    public final boolean flat;
    public final BitmapDescriptor icon;
    public final InfoWindow infoWindow;
    public final LatLng position;
    public final double rotation;
    public final boolean visible;
    public final double zIndex;
    public final String id;
    public final String clusterManagerId;
    public final ShapeStyle style;

    /**
     * This constructor stores every argument unchecked, whereas the plugin's generated class
     * throws IllegalStateException when a non-null field is set to null.
     */
    public Marker(double alpha, Offset anchor, boolean consumeTapEvents, boolean draggable, boolean flat, BitmapDescriptor icon, InfoWindow infoWindow, LatLng position, double rotation, boolean visible, double zIndex, String id, String clusterManagerId, ShapeStyle style) {
        this.alpha = alpha; this.anchor = anchor; this.consumeTapEvents = consumeTapEvents;
        this.draggable = draggable; this.flat = flat; this.icon = icon; this.infoWindow = infoWindow;
        this.position = position; this.rotation = rotation; this.visible = visible; this.zIndex = zIndex;
        this.id = id; this.clusterManagerId = clusterManagerId; this.style = style;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{alpha, anchor, consumeTapEvents, draggable, flat, icon, infoWindow, position, rotation, visible, zIndex, id, clusterManagerId, style};
    }
}
