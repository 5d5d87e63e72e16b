// Stand-in for google_maps_flutter_android's Pigeon class PlatformTileOverlay (ObjectCodec kind 3).
package model;

public final class TileOverlay extends util.PigeonRecord {
    public final String id;
    public final boolean fadeIn;
    public final double transparency;
    public final long zIndex;
    public final boolean visible;
    public final long tileSize;

    public TileOverlay(String id, boolean fadeIn, double transparency, long zIndex, boolean visible, long tileSize) {
        this.id = id; this.fadeIn = fadeIn; this.transparency = transparency; this.zIndex = zIndex;
        this.visible = visible; this.tileSize = tileSize;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{id, fadeIn, transparency, zIndex, visible, tileSize};
    }
}
