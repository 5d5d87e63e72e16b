// Stand-in for Kotlin's CollectionsKt (renamed): only the members this app calls.
package ha;

import java.util.Arrays;
import java.util.List;

public final class f_2 {
    private f_2() {}

    /** listOf(vararg elements): a fixed-size list view of the array. */
    public static List K(Object... elements) {
        return Arrays.asList(elements);
    }
}
