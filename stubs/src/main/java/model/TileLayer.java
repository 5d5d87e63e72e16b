// Stand-in for google_maps_flutter_android's Pigeon class PlatformTileLayer (ObjectCodec kind 3).
package model;

public final class TileLayer extends util.PigeonRecord {
    public final boolean visible;
    public final boolean fadeIn;
    public final double transparency;
    public final double zIndex;

    public TileLayer(boolean visible, boolean fadeIn, double transparency, double zIndex) {
        this.visible = visible; this.fadeIn = fadeIn; this.transparency = transparency; this.zIndex = zIndex;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{visible, fadeIn, transparency, zIndex};
    }
}
