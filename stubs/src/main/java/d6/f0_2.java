// Stand-in for Guava's ImmutableList.Builder (renamed).
package d6;

import java.util.ArrayList;

public class f0_2 {
    private final ArrayList<Object> items;

    public f0_2(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    public f0_2 b(Object item) {
        items.add(item);
        return this;
    }

    public y0_2 f() {
        return new y0_2(items);
    }
}
