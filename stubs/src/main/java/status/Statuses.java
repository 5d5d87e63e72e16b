// Stand-in for unboxed RegistrationStatus helpers: an unboxed value is ordinal + 1.
package status;

public final class Statuses {
    private Statuses() {}

    public static int ordinalOf(int unboxed) {
        return unboxed - 1;
    }

    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
