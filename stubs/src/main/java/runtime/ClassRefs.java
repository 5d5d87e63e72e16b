// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass: the Java class serves as its own class reference.
package runtime;

public final class ClassRefs {
    private ClassRefs() {}

    public static Class<?> of(Class<?> type) {
        return type;
    }
}
