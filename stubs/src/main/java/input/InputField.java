// Stand-in for image_picker_android's Pigeon class CacheRetrievalResult (type, error, paths) (ObjectCodec kind 4).
package input;

import java.util.List;

public final class InputField extends util.PigeonRecord {
    public final FieldType type;
    public final Choice choice;
    public final List items;

    public InputField(FieldType type, Choice choice, List items) {
        this.type = type; this.choice = choice; this.items = items;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{type, choice, items};
    }
}
