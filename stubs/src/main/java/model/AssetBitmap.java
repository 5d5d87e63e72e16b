// Stand-in for google_maps_flutter_android's Pigeon class PlatformBitmapAsset (ObjectCodec kind 3).
package model;

public final class AssetBitmap extends util.PigeonRecord {
    public final String name;
    public final String packageName;

    /**
     * This constructor stores every argument unchecked, whereas the plugin's generated class
     * throws IllegalStateException when a non-null field is set to null.
     */
    public AssetBitmap(String name, String packageName) {
        this.name = name; this.packageName = packageName;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{name, packageName};
    }
}
