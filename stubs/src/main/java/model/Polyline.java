// Stand-in for google_maps_flutter_android's Pigeon class PlatformPolyline (ObjectCodec kind 3).
package model;

import java.util.List;

public final class Polyline extends util.PigeonRecord {
    public final String id;
    public final boolean consumesTapEvents;
    public final ColorValue color;
    public final boolean geodesic;
    public final JointType jointType;
    public final List patterns;
    public final List points;
    public final Cap startCap;
    public final Cap endCap;
    public final boolean visible;
    public final long width;
    public final long zIndex;

    /**
     * This constructor stores every argument unchecked, whereas the plugin's generated class
     * throws IllegalStateException when a non-null field is set to null.
     */
    public Polyline(String id, boolean consumesTapEvents, ColorValue color, boolean geodesic, JointType jointType, List patterns, List points, Cap startCap, Cap endCap, boolean visible, long width, long zIndex) {
        this.id = id; this.consumesTapEvents = consumesTapEvents; this.color = color;
        this.geodesic = geodesic; this.jointType = jointType; this.patterns = patterns; this.points = points;
        this.startCap = startCap; this.endCap = endCap; this.visible = visible; this.width = width;
        this.zIndex = zIndex;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{id, consumesTapEvents, color, geodesic, jointType, patterns, points, startCap, endCap, visible, width, zIndex};
    }
}
