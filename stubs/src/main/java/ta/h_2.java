// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (renamed): only the members this app calls.
package ta;

public final class h_2 {
    private h_2() {}

    /** throwUninitializedPropertyAccessException(name). */
    public static void c(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** areEqual: null-safe equals. */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
