// Stand-in for media3's RtspHeaders (renamed): a the values by name; b the last value of a name.
package e1;

import java.util.List;
import java.util.Map;

public class p_2 {
    public final d6.j0_2 a;

    public p_2(g9.ImageDecoderOrHeaders builder) {
        this.a = new d6.j0_2((Map<String, List<Object>>) builder.target);
    }

    /** The standard spelling of a header name (names are kept as given here). */
    public static String a(String name) {
        return name;
    }

    public String b(String name) {
        d6.i0_2 values = a.g(a(name));
        return values.isEmpty() ? null : (String) values.get(values.size() - 1);
    }
}
