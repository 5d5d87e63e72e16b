// Stand-in for google_maps_flutter_android's Pigeon class PlatformPoint (ObjectCodec kind 3).
package model;

public final class ScreenPoint extends util.PigeonRecord {
    public final long x;
    public final long y;

    public ScreenPoint(long x, long y) {
        this.x = x; this.y = y;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{x, y};
    }
}
