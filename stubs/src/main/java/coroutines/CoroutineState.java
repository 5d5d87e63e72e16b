// Stand-in for Kotlin's CoroutineSingletons: the suspension marker.
package coroutines;

public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = new Object();

    private CoroutineState() {}
}
