// Stand-in for image_picker_android's Pigeon class CacheRetrievalError (code, message) (ObjectCodec kind 4).
package input;

public final class Choice extends util.PigeonRecord {
    public final String label;
    public final String value;

    public Choice(String label, String value) {
        this.label = label; this.value = value;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{label, value};
    }
}
