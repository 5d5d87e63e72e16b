// Stand-in for google_maps_flutter_android's Pigeon class PlatformBitmapAssetMap (ObjectCodec kind 3).
package model;

public final class AssetMapBitmap extends util.PigeonRecord {
    public final String assetName;
    public final ScalingMode scalingMode;
    public final double imagePixelRatio;
    public final Double width;
    public final Double height;

    /**
     * This constructor stores every argument unchecked, whereas the plugin's generated class
     * throws IllegalStateException when a non-null field is set to null.
     */
    public AssetMapBitmap(String assetName, ScalingMode scalingMode, double imagePixelRatio, Double width, Double height) {
        this.assetName = assetName; this.scalingMode = scalingMode; this.imagePixelRatio = imagePixelRatio;
        this.width = width; this.height = height;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{assetName, scalingMode, imagePixelRatio, width, height};
    }
}
