// Stand-in for Kotlin's ArraysKt: only the members this app calls.
package collections;

import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    private ArrayUtils() {}

    /** asList: a fixed-size list view of the array. */
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }

    /** listOf(elements): a list of the array's elements. */
    public static <T> List<T> listOf(T[] elements) {
        return Arrays.asList(elements);
    }
}
