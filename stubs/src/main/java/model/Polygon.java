// Stand-in for google_maps_flutter_android's Pigeon class PlatformPolygon (ObjectCodec kind 3).
package model;

import java.util.List;

public final class Polygon extends util.PigeonRecord {
    public final String id;
    public final boolean consumesTapEvents;
    public final ColorValue fillColor;
    public final boolean geodesic;
    public final List points;
    public final List holes;
    public final boolean visible;
    public final ColorValue strokeColor;
    public final long strokeWidth;
    public final long zIndex;

    /**
     * This constructor stores every argument unchecked, whereas the plugin's generated class
     * throws IllegalStateException when a non-null field is set to null.
     */
    public Polygon(String id, boolean consumesTapEvents, ColorValue fillColor, boolean geodesic, List points, List holes, boolean visible, ColorValue strokeColor, long strokeWidth, long zIndex) {
        this.id = id; this.consumesTapEvents = consumesTapEvents; this.fillColor = fillColor;
        this.geodesic = geodesic; this.points = points; this.holes = holes; this.visible = visible;
        this.strokeColor = strokeColor; this.strokeWidth = strokeWidth; this.zIndex = zIndex;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{id, consumesTapEvents, fillColor, geodesic, points, holes, visible, strokeColor, strokeWidth, zIndex};
    }
}
