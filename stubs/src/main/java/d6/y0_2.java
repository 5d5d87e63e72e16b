// Stand-in for Guava's RegularImmutableList (renamed): t is the empty list.
package d6;

import java.util.Collection;
import java.util.Collections;

public class y0_2 extends i0_2 {
    public static final y0_2 t = new y0_2(Collections.emptyList());

    public y0_2(Collection<?> items) {
        super(items);
    }
}
