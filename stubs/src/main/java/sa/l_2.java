// Stand-in for Kotlin's kotlin.jvm.functions.Function1 (renamed): only the members this app calls.
package sa;

public interface l_2 {
    Object a(Object value);
}
