// Stand-in for google_maps_flutter_android's Pigeon class PlatformBitmapBytes (ObjectCodec kind 3).
package model;

public final class BytesBitmap extends util.PigeonRecord {
    public final byte[] bytes;
    public final Offset size;

    public BytesBitmap(byte[] bytes, Offset size) {
        this.bytes = bytes; this.size = size;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{bytes, size};
    }
}
