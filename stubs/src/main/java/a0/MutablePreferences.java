// Stand-in for DataStore's MutablePreferences: set(key, value) sets a preference.
package a0;

import java.util.LinkedHashMap;
import java.util.Map;

public class MutablePreferences {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    /**
     * Sets even after the preferences are handed back, unlike DataStore, which throws once they
     * are frozen.
     */
    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
