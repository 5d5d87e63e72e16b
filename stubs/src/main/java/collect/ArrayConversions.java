// Stand-in for Guava's Ints.toArray.
package collect;

import java.util.Collection;

public final class ArrayConversions {
    private ArrayConversions() {}

    public static int[] toIntArray(Collection<? extends Number> values) {
        int[] array = new int[values.size()];
        int i = 0;
        for (Number value : values) {
            array[i++] = value.intValue();
        }
        return array;
    }
}
