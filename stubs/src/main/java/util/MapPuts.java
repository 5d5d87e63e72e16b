// Stand-in for a shared pair of map puts.
package util;

import java.util.HashMap;

public final class MapPuts {
    private MapPuts() {}

    public static void putIntPair(int first, HashMap map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }
}
