// Stand-in for google_maps_flutter_android's Pigeon class PlatformCameraUpdateZoomBy (ObjectCodec kind 3).
package model;

public final class ZoomBy extends util.PigeonRecord {
    public final double amount;
    public final Offset focus;

    public ZoomBy(double amount, Offset focus) {
        this.amount = amount; this.focus = focus;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{amount, focus};
    }
}
