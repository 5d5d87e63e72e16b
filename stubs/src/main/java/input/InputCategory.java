// Stand-in for image_picker_android's Pigeon class SourceSpecification (ObjectCodec kind 4).
package input;

public final class InputCategory extends util.PigeonRecord {
    public final CategoryType category;
    public final SourceType source;

    public InputCategory(CategoryType category, SourceType source) {
        this.category = category; this.source = source;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{category, source};
    }
}
