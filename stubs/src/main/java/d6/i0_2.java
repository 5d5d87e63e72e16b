// Stand-in for Guava's ImmutableList (renamed): a read-only list copy.
package d6;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class i0_2 extends AbstractList<Object> {
    private final List<Object> items;

    public i0_2(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    /** copyOf. */
    public static i0_2 k(Collection<?> items) {
        return new i0_2(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
