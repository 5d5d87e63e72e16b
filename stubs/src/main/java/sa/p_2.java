// Stand-in for Kotlin's kotlin.jvm.functions.Function2 (renamed): only the members this app calls.
package sa;

public interface p_2 {
    Object f(Object first, Object second);
}
