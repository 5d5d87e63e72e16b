// Stand-in for the equals/hashCode/toString that Pigeon generates for each data class (deep, field by field).
package util;

import java.util.Arrays;

public abstract class PigeonRecord {
    protected abstract Object[] fields();

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Arrays.deepEquals(fields(), ((PigeonRecord) o).fields());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + Arrays.deepHashCode(fields());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + Arrays.deepToString(fields());
    }
}
