// Stand-in for the Google Maps plug-in's shapes controller: only the members this app reads.
package shapes;

import java.util.HashMap;
import java.util.Map;

public class ShapeController {
    public maps.MapController mapController;
    public final Registry registry = new Registry();

    public static final class Registry {
        public final Map<Object, Object> byShape = new HashMap<>();
    }
}
