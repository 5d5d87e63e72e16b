// Stand-in for Kotlin's kotlin.jvm.functions.Function3 (renamed): only the members this app calls.
package sa;

public interface q_2 {
    Object d(Object first, Object second, Object third);
}
