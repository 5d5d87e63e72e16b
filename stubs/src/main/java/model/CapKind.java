// Stand-in for google_maps_flutter_android's Pigeon enum PlatformCapType (ObjectCodec kind 3).
package model;

public enum CapKind {
    BUTT(0), ROUND(1), SQUARE(2), CUSTOM(3);

    public final int raw;

    CapKind(int raw) {
        this.raw = raw;
    }
}
