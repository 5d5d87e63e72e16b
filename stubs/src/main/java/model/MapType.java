// Stand-in for google_maps_flutter_android's Pigeon enum PlatformMapType (ObjectCodec kind 3).
package model;

public enum MapType {
    NONE(0), NORMAL(1), SATELLITE(2), TERRAIN(3), HYBRID(4);

    public final int raw;

    MapType(int raw) {
        this.raw = raw;
    }
}
