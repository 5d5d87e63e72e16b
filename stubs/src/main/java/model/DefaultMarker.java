// Stand-in for google_maps_flutter_android's Pigeon class PlatformBitmapDefaultMarker (ObjectCodec kind 3).
package model;

public final class DefaultMarker extends util.PigeonRecord {
    public final Double hue;

    public DefaultMarker(Double hue) {
        this.hue = hue;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{hue};
    }
}
