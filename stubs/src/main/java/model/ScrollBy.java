// Stand-in for google_maps_flutter_android's Pigeon class PlatformCameraUpdateScrollBy (ObjectCodec kind 3).
package model;

public final class ScrollBy extends util.PigeonRecord {
    public final double dx;
    public final double dy;

    public ScrollBy(double dx, double dy) {
        this.dx = dx; this.dy = dy;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{dx, dy};
    }
}
