// Stand-in for Play services' Tasks.forException.
package f5;

public final class Assertions {
    private Assertions() {}

    public static tasks.Task failedTask(Exception exception) {
        tasks.Task task = new tasks.Task();
        task.trySetException(exception);
        return task;
    }
}
