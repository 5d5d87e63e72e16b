// Stand-in for a plug-in's static handler table (no members called besides the table).
package callbacks;

import java.util.HashMap;

public final class Registry {
    private Registry() {}

    public static final HashMap<Object, Object> handlers = new HashMap<>();
}
