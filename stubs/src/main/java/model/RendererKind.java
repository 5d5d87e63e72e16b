// Stand-in for google_maps_flutter_android's Pigeon enum PlatformMarkerType (ObjectCodec kind 3).
package model;

public enum RendererKind {
    MARKER(0), ADVANCED_MARKER(1);

    public final int raw;

    RendererKind(int raw) {
        this.raw = raw;
    }
}
