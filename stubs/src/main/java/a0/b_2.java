// Stand-in for DataStore's MutablePreferences (renamed): c(key, value) sets a preference.
package a0;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public void c(Object key, Object value) {
        values.put(key, value);
    }
}
