// Stand-in for google_maps_flutter_android's Pigeon class PlatformHeatmapGradient (ObjectCodec kind 3).
package model;

import java.util.List;

public final class Gradient extends util.PigeonRecord {
    public final List colors;
    public final List startPoints;
    public final long colorMapSize;

    /**
     * No null checks here; the plugin's generated setters throw IllegalStateException when a
     * non-null field gets null.
     */
    public Gradient(List colors, List startPoints, long colorMapSize) {
        this.colors = colors; this.startPoints = startPoints; this.colorMapSize = colorMapSize;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{colors, startPoints, colorMapSize};
    }
}
