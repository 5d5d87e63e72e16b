// Stand-in for image_picker_android's Pigeon enum SourceCamera (ObjectCodec kind 4).
package input;

public enum SourceType {
    REAR(0), FRONT(1);

    public final int raw;

    SourceType(int raw) {
        this.raw = raw;
    }
}
