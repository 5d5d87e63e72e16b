// Stand-in for Kotlin's kotlin.jvm.functions.Function1: only the members this app calls.
package functions;

public interface ResultCallback {
    Object onResult(Object value);
}
