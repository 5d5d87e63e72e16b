// Stand-in for androidx ArrayMap.
package k;

import java.util.HashMap;

public class RequestMap extends HashMap<Object, Object> {
}
