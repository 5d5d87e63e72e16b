// Stand-in for media3's Util array helpers: only the members this app calls.
package util;

import java.util.Arrays;

public final class ArrayUtils {
    private ArrayUtils() {}

    /** Index of the first element greater than value (or equal when inclusive); array.length when none. */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (++index < array.length && array[index] == value) {
        }
        return inclusive ? index - 1 : index;
    }

    /** constrainValue: value limited to [min, max]. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
