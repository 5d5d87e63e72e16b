// Stand-in for Guava's ImmutableListMultimap (renamed): values by name, in insertion order.
package d6;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class j0_2 {
    public final Index s;

    public j0_2(Map<String, List<Object>> map) {
        this.s = new Index(map);
    }

    /** get(name): its values, empty when absent. */
    public i0_2 g(String name) {
        List<Object> values = s.map.get(name);
        return new y0_2(values == null ? Collections.emptyList() : values);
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

        public Iterator<String> h_4() {
            return names.iterator();
        }
    }
}
