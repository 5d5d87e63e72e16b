// Stand-in for media3's RtspHeaders: values the values by name; get the last value of a name.
package e1;

import java.util.List;
import java.util.Map;

public class RtspHeaders {
    public final d6.ImmutableListMultimap values;

    public RtspHeaders(g9.ImageDecoderOrHeaders builder) {
        this.values = new d6.ImmutableListMultimap((Map<String, List<Object>>) builder.target);
    }

    /** The standard spelling of a header name (names are kept as given here). */
    public static String canonicalName(String name) {
        return name;
    }

    public String get(String name) {
        // Lookups are case-sensitive here; media3 finds known headers in any casing.
        d6.ImmutableList headerValues = values.get(canonicalName(name));
        return headerValues.isEmpty() ? null : (String) headerValues.get(headerValues.size() - 1);
    }
}
