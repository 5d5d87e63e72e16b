// Stand-in for Guava's ImmutableList: a read-only list copy.
package d6;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ImmutableList extends AbstractList<Object> {
    private final List<Object> items;

    /**
     * Null elements are kept here; Guava's copyOf throws NullPointerException.
     */
    public ImmutableList(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    public static ImmutableList copyOf(Collection<?> items) {
        return new ImmutableList(items);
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
