// Stand-in for Kotlin's CollectionsKt/MapsKt: only the members this app calls.
package ha;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {}

    /** collectionSizeOrDefault(10): the size of a Collection, else 10. */
    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    /** mapCapacity: a hash capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
