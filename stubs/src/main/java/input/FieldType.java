// Stand-in for image_picker_android's Pigeon enum CacheRetrievalType (ObjectCodec kind 4).
package input;

public enum FieldType {
    IMAGE(0), VIDEO(1);

    public final int raw;

    FieldType(int raw) {
        this.raw = raw;
    }
}
