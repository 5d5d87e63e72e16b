// Stand-in for google_maps_flutter_android's Pigeon enum PlatformJointType (ObjectCodec kind 3).
package model;

public enum JointType {
    MITERED(0), BEVEL(1), ROUND(2);

    public final int raw;

    JointType(int raw) {
        this.raw = raw;
    }
}
