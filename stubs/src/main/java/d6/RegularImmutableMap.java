// Stand-in for Guava's RegularImmutableMap.
package d6;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RegularImmutableMap {
    private RegularImmutableMap() {}

    /** A map of the first size key/value pairs of alternating. */
    public static Map<Object, Object> create(int size, Object[] alternating, Object builder) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(alternating[2 * i], alternating[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
