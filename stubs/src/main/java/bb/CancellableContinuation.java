// Stand-in for kotlinx.coroutines.CancellableContinuation (renamed): only the members this app calls.
package bb;

public interface CancellableContinuation extends continuations.Continuation {
    Object tryResume(Object value, sa.q_2 onCancellation);

    void completeResume(Object token);
}
