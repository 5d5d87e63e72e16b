// Stand-in for google_maps_flutter_android's Pigeon class PlatformHeatmap (ObjectCodec kind 3).
package model;

import java.util.List;

public final class Heatmap extends util.PigeonRecord {
    public final String id;
    public final List data;
    public final Gradient gradient;
    public final double opacity;
    public final long radius;
    public final Double maxIntensity;

    /**
     * This constructor stores every argument unchecked, whereas the plugin's generated class
     * throws IllegalStateException when a non-null field is set to null.
     */
    public Heatmap(String id, List data, Gradient gradient, double opacity, long radius, Double maxIntensity) {
        this.id = id; this.data = data; this.gradient = gradient; this.opacity = opacity;
        this.radius = radius; this.maxIntensity = maxIntensity;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{id, data, gradient, opacity, radius, maxIntensity};
    }
}
