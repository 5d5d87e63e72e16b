// Stand-in for kotlinx.coroutines.CancellableContinuation: only the members this app calls.
package bb;

public interface CancellableContinuation extends continuations.Continuation {
    Object tryResume(Object value, kotlin.jvm.functions.Function3 onCancellation);

    void completeResume(Object token);
}
