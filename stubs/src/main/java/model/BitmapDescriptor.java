// Stand-in for google_maps_flutter_android's Pigeon class PlatformBitmap (ObjectCodec kind 3).
package model;

public final class BitmapDescriptor extends util.PigeonRecord {
    public final Object value;

    public BitmapDescriptor(Object value) {
        this.value = value;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{value};
    }
}
