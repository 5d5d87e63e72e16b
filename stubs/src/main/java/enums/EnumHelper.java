// Stand-in for an unboxed-enum helper: constant number (1-based) to ordinal.
package enums;

public final class EnumHelper {
    private EnumHelper() {}

    public static int ordinal(int constant) {
        return constant - 1;
    }
}
