// Stand-in for google_maps_flutter_android's Pigeon class PlatformCameraUpdateZoomTo (ObjectCodec kind 3).
package model;

public final class ZoomTo extends util.PigeonRecord {
    public final double zoom;

    public ZoomTo(double zoom) {
        this.zoom = zoom;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{zoom};
    }
}
