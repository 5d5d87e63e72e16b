// Stand-in for Play services' Tasks.forException: only the members this app calls.
package assertions;

import tasks.Task;

public final class Assertions {
    private Assertions() {}

    public static Task failedTask(Exception e) {
        Task task = new Task();
        task.trySetException(e);
        return task;
    }
}
