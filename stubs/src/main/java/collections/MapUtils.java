// Stand-in for Kotlin's MapsKt.mapOf: only the members this app calls.
package collections;

import java.util.LinkedHashMap;
import java.util.Map;
import lang.KeyValue;

public final class MapUtils {
    private MapUtils() {}

    /** mapOf(pairs): an insertion-ordered map; later keys overwrite earlier ones, null values allowed. */
    public static Map<Object, Object> mapOf(KeyValue... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (KeyValue pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
