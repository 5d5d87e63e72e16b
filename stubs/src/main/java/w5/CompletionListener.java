// Stand-in for Play services' Continuation.
package w5;

public interface CompletionListener {
    /**
     * Declares no checked exception, unlike Play services' Continuation.then, which throws
     * Exception.
     */
    Object onComplete(tasks.TaskEvent task);
}
