// Stand-in for Pigeon's deepEquals/deepHash helpers: arrays compare and hash by content.
package util;

import java.util.Arrays;

public final class ObjectUtils {
    private ObjectUtils() {}

    public static boolean equal(Object a, Object b) {
        return Arrays.deepEquals(new Object[]{a}, new Object[]{b});
    }

    public static int hash(Object a) {
        // deepHashCode of a one-element array is 31 + the element's deep hash (0 for null).
        return Arrays.deepHashCode(new Object[]{a}) - 31;
    }
}
