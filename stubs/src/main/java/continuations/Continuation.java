// Stand-in for Kotlin's kotlin.coroutines.Continuation: only the members this app calls.
package continuations;

public interface Continuation {
    ja.CoroutineContext getContext();

    void resumeWith(Object result);
}
