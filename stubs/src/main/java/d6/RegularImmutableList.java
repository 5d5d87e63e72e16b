// Stand-in for Guava's RegularImmutableList: EMPTY is the empty list.
package d6;

import java.util.Collection;
import java.util.Collections;

public class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(Collections.emptyList());

    public RegularImmutableList(Collection<?> items) {
        super(items);
    }
}
