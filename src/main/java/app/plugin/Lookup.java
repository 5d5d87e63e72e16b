/*
 * toBuilder copies the entries into a new Lookup, addMetadata writes into that copy and build
 * returns it, so the original is left untouched. get looks up Class keys, so the String keys added
 * as metadata never match it.
 */
package app.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Two roles in one type: Firebase's ComponentContainer (get by class) and a datatransport event being rebuilt
 * with metadata (toBuilder, addMetadata, build).
 */
public class Lookup {
    public final Map<Object, Object> values = new HashMap<>();

    public Object get(Class type) {
        return values.get(type);
    }

    public Lookup toBuilder() {
        Lookup copy = new Lookup();
        copy.values.putAll(values);
        return copy;
    }

    public Lookup addMetadata(String key, String value) {
        values.put(key, value);
        return this;
    }

    public Lookup build() {
        return this;
    }
}
