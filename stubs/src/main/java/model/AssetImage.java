// Stand-in for google_maps_flutter_android's Pigeon class PlatformBitmapAssetImage (ObjectCodec kind 3).
package model;

public final class AssetImage extends util.PigeonRecord {
    public final String name;
    public final double scale;
    public final Offset size;

    /**
     * No null checks here; the plugin's generated setters throw IllegalStateException when a
     * non-null field gets null.
     */
    public AssetImage(String name, double scale, Offset size) {
        this.name = name; this.scale = scale; this.size = size;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{name, scale, size};
    }
}
