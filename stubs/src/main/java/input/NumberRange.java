// Stand-in for image_picker_android's Pigeon class ImageSelectionOptions (maxWidth, maxHeight, quality) (ObjectCodec kind 4).
package input;

public final class NumberRange extends util.PigeonRecord {
    public final Double min;
    public final Double max;
    public final long precision;

    public NumberRange(Double min, Double max, long precision) {
        this.min = min; this.max = max; this.precision = precision;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{min, max, precision};
    }
}
