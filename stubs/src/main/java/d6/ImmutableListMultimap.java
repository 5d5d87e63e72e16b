// Stand-in for Guava's ImmutableListMultimap: values by name, in insertion order.
package d6;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImmutableListMultimap {
    public final Index index;

    /**
     * The given map is wrapped, not copied, so changes to it show through; Guava's multimap is a
     * fixed copy.
     */
    public ImmutableListMultimap(Map<String, List<Object>> map) {
        this.index = new Index(map);
    }

    /** The values of name, empty when absent. */
    public ImmutableList get(String name) {
        List<Object> values = index.map.get(name);
        return new RegularImmutableList(values == null ? Collections.emptyList() : values);
    }

    public static final class Index {
        final Map<String, List<Object>> map;

        Index(Map<String, List<Object>> map) {
            this.map = map;
        }

        public Keys keySet() {
            return new Keys(map.keySet());
        }
    }

    public static final class Keys {
        final Set<String> names;

        Keys(Set<String> names) {
            this.names = names;
        }

        public Iterator<String> iterator() {
            return names.iterator();
        }
    }
}
