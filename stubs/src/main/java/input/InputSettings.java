// Stand-in for image_picker_android's Pigeon class GeneralOptions (allowMultiple, usePhotoPicker, limit) (ObjectCodec kind 4).
package input;

public final class InputSettings extends util.PigeonRecord {
    public final boolean enabled;
    public final boolean required;
    public final Long maxLength;

    public InputSettings(boolean enabled, boolean required, Long maxLength) {
        this.enabled = enabled; this.required = required; this.maxLength = maxLength;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{enabled, required, maxLength};
    }
}
