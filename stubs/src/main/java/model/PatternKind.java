// Stand-in for google_maps_flutter_android's Pigeon enum PlatformPatternItemType (ObjectCodec kind 3).
package model;

public enum PatternKind {
    DOT(0), DASH(1), GAP(2);

    public final int raw;

    PatternKind(int raw) {
        this.raw = raw;
    }
}
