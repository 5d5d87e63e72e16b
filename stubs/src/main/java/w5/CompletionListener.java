// Stand-in for Play services' Continuation (renamed).
package w5;

public interface CompletionListener {
    Object onComplete(tasks.TaskEvent task);
}
