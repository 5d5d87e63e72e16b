// Stand-in for Kotlin's Intrinsics: only the members this app calls.
package checks;

public final class ActivityGuard {
    private ActivityGuard() {}

    /** throwUninitializedPropertyAccessException(name). */
    public static void throwUninitialized(String propertyName) {
        // Kotlin throws UninitializedPropertyAccessException, not IllegalStateException.
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
