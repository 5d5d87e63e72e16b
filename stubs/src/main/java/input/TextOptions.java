// Stand-in for image_picker_android's Pigeon class VideoSelectionOptions (ObjectCodec kind 4).
package input;

public final class TextOptions extends util.PigeonRecord {
    public final Long maxLength;

    public TextOptions(Long maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{maxLength};
    }
}
