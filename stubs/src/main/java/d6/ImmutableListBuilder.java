// Stand-in for Guava's ImmutableList.Builder.
package d6;

import java.util.ArrayList;

public class ImmutableListBuilder {
    private final ArrayList<Object> items;

    public ImmutableListBuilder(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    /**
     * Takes null, which Guava's builder rejects.
     */
    public ImmutableListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public RegularImmutableList build() {
        return new RegularImmutableList(items);
    }
}
