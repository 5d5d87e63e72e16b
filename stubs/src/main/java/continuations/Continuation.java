// Stand-in for Kotlin's kotlin.coroutines.Continuation (renamed): only the members this app calls.
package continuations;

public interface Continuation {
    ja.g_2 getContext();

    void resumeWith(Object result);
}
