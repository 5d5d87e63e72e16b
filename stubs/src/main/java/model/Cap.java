// Stand-in for google_maps_flutter_android's Pigeon class PlatformCap (ObjectCodec kind 3).
package model;

public final class Cap extends util.PigeonRecord {
    public final CapKind type;
    public final BitmapDescriptor bitmap;
    public final Double refWidth;

    /**
     * No null checks here; the plugin's generated setters throw IllegalStateException when a
     * non-null field gets null.
     */
    public Cap(CapKind type, BitmapDescriptor bitmap, Double refWidth) {
        this.type = type; this.bitmap = bitmap; this.refWidth = refWidth;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{type, bitmap, refWidth};
    }
}
