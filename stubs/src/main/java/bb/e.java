// Stand-in for kotlinx.coroutines.CancellableContinuation (renamed): only the members this app calls.
package bb;

public interface e extends continuations.Continuation {
    Object n(Object value, sa.q_2 onCancellation);

    void p(Object token);
}
