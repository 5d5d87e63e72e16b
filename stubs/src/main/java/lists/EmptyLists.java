// Stand-in for Kotlin's EmptyList.
package lists;

import java.util.Collections;
import java.util.List;

public final class EmptyLists {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyLists() {}
}
