// Stand-in for google_maps_flutter_android's Pigeon class PlatformZoomRange (ObjectCodec kind 3).
package model;

public final class ZoomRange extends util.PigeonRecord {
    public final Double min;
    public final Double max;

    public ZoomRange(Double min, Double max) {
        this.min = min; this.max = max;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{min, max};
    }
}
