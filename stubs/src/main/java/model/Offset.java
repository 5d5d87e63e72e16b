// Stand-in for google_maps_flutter_android's Pigeon class PlatformDoublePair (ObjectCodec kind 3).
package model;

public final class Offset extends util.PigeonRecord {
    public final double x;
    public final double y;

    public Offset(double x, double y) {
        this.x = x; this.y = y;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{x, y};
    }
}
