// Stand-in for google_maps_flutter_android's Pigeon class PlatformBitmapBytesMap (ObjectCodec kind 3).
package model;

public final class BytesMapBitmap extends util.PigeonRecord {
    public final byte[] bytes;
    public final ScalingMode scalingMode;
    public final double imagePixelRatio;
    public final Double width;
    public final Double height;

    /**
     * This constructor stores every argument unchecked, whereas the plugin's generated class
     * throws IllegalStateException when a non-null field is set to null.
     */
    public BytesMapBitmap(byte[] bytes, ScalingMode scalingMode, double imagePixelRatio, Double width, Double height) {
        this.bytes = bytes; this.scalingMode = scalingMode; this.imagePixelRatio = imagePixelRatio;
        this.width = width; this.height = height;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{bytes, scalingMode, imagePixelRatio, width, height};
    }
}
