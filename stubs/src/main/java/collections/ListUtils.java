// Stand-in for Kotlin's CollectionsKt: only the members this app calls.
package collections;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    private ListUtils() {}

    /** toList: a new list with the elements in iteration order. */
    public static <T> List<T> copyOf(Iterable<? extends T> items) {
        // Always a new ArrayList; Kotlin's toList returns immutable lists for zero or one
        // elements.
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** first(): the first element; throws NoSuchElementException when empty. */
    public static Object first(List<?> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** drop(1): every element but the first. */
    public static <T> List<T> rest(List<T> list) {
        return new ArrayList<T>(list.subList(Math.min(1, list.size()), list.size()));
    }
}
