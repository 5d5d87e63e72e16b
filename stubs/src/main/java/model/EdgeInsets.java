// Stand-in for google_maps_flutter_android's Pigeon class PlatformEdgeInsets (ObjectCodec kind 3).
package model;

public final class EdgeInsets extends util.PigeonRecord {
    public final double top;
    public final double bottom;
    public final double left;
    public final double right;

    public EdgeInsets(double top, double bottom, double left, double right) {
        this.top = top; this.bottom = bottom; this.left = left; this.right = right;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{top, bottom, left, right};
    }
}
