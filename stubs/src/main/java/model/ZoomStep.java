// Stand-in for google_maps_flutter_android's Pigeon class PlatformCameraUpdateZoom (zoomIn carries its "out" flag) (ObjectCodec kind 3).
package model;

public final class ZoomStep extends util.PigeonRecord {
    public final boolean zoomIn;

    public ZoomStep(boolean zoomIn) {
        this.zoomIn = zoomIn;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{zoomIn};
    }
}
