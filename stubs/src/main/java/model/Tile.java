// Stand-in for google_maps_flutter_android's Pigeon class PlatformTile (ObjectCodec kind 3).
package model;

public final class Tile extends util.PigeonRecord {
    public final long width;
    public final long height;
    public final byte[] data;

    public Tile(long width, long height, byte[] data) {
        this.width = width; this.height = height; this.data = data;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{width, height, data};
    }
}
