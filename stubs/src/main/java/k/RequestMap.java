// Stand-in for androidx ArrayMap (renamed).
package k;

import java.util.HashMap;

public class RequestMap extends HashMap<Object, Object> {
}
