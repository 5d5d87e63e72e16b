// Stand-in for google_maps_flutter_android's Pigeon enum PlatformMapBitmapScaling (ObjectCodec kind 3).
package model;

public enum ScalingMode {
    AUTO(0), NONE(1);

    public final int raw;

    ScalingMode(int raw) {
        this.raw = raw;
    }
}
