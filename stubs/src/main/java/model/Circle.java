// Stand-in for google_maps_flutter_android's Pigeon class PlatformCircle (ObjectCodec kind 3).
package model;

public final class Circle extends util.PigeonRecord {
    public final boolean consumeTapEvents;
    public final ColorValue fillColor;
    public final ColorValue strokeColor;
    public final boolean visible;
    public final long strokeWidth;
    public final double zIndex;
    public final LatLng center;
    public final double radius;
    public final String id;

    /**
     * This constructor stores every argument unchecked, whereas the plugin's generated class
     * throws IllegalStateException when a non-null field is set to null.
     */
    public Circle(boolean consumeTapEvents, ColorValue fillColor, ColorValue strokeColor, boolean visible, long strokeWidth, double zIndex, LatLng center, double radius, String id) {
        this.consumeTapEvents = consumeTapEvents; this.fillColor = fillColor; this.strokeColor = strokeColor;
        this.visible = visible; this.strokeWidth = strokeWidth; this.zIndex = zIndex; this.center = center;
        this.radius = radius; this.id = id;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{consumeTapEvents, fillColor, strokeColor, visible, strokeWidth, zIndex, center, radius, id};
    }
}
