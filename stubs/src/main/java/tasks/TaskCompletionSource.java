// Stand-in for Play services' TaskCompletionSource: the writable side of a Task.
package tasks;

public final class TaskCompletionSource {
    public final Task task = new Task();

    public boolean trySetResult(Object value) {
        return task.trySetResult(value);
    }

    public boolean trySetException(Exception e) {
        return task.trySetException(e);
    }
}
