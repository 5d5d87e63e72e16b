// Stand-in for an enum-unboxing utility: an unboxed enum value is its ordinal + 1.
package enums;

public final class Ordinals {
    private Ordinals() {}

    public static int ordinalOf(int unboxed) {
        return unboxed - 1;
    }
}
