// Stand-in for google_maps_flutter_android's Pigeon class PlatformColor (ObjectCodec kind 3).
package model;

public final class ColorValue extends util.PigeonRecord {
    public final long argb;

    public ColorValue(long argb) {
        this.argb = argb;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{argb};
    }
}
