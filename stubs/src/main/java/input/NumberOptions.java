// Stand-in for image_picker_android's Pigeon class MediaSelectionOptions (ObjectCodec kind 4).
package input;

public final class NumberOptions extends util.PigeonRecord {
    public final NumberRange range;

    public NumberOptions(NumberRange range) {
        this.range = range;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{range};
    }
}
