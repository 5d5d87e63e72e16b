// Stand-in for image_picker_android's Pigeon enum SourceType (ObjectCodec kind 4).
package input;

public enum CategoryType {
    CAMERA(0), GALLERY(1);

    public final int raw;

    CategoryType(int raw) {
        this.raw = raw;
    }
}
