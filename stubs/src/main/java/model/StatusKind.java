// Stand-in for google_maps_flutter_android's Pigeon enum PlatformRendererType (ObjectCodec kind 3).
package model;

public enum StatusKind {
    LEGACY(0), LATEST(1);

    public final int raw;

    StatusKind(int raw) {
        this.raw = raw;
    }
}
