// Stand-in for google_maps_flutter_android's Pigeon enum PlatformMarkerCollisionBehavior (ObjectCodec kind 3).
package model;

public enum ShapeStyle {
    REQUIRED_DISPLAY(0), OPTIONAL_AND_HIDES_LOWER_PRIORITY(1), REQUIRED_AND_HIDES_OPTIONAL(2);

    public final int raw;

    ShapeStyle(int raw) {
        this.raw = raw;
    }
}
