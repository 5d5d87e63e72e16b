// Stand-in for Play services' Task (also named PendingTask): settles once, then runs its listeners on their executors.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task implements TaskEvent {
    private boolean complete;
    private Object result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    @Override
    public synchronized boolean isFailure() {
        return complete && error != null;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (error != null) {
            throw new RuntimeException(error);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return error;
    }

    @Override
    public Exception getError() {
        return getException();
    }

    public boolean trySetResult(Object value) {
        return settle(value, null);
    }

    public boolean trySetException(Exception e) {
        return settle(null, e);
    }

    private boolean settle(Object value, Exception e) {
        List<Runnable> ready;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            error = e;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : ready) {
            runnable.run();
        }
        return true;
    }

    private Task whenDone(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return this;
            }
        }
        executor.execute(action);
        return this;
    }

    public Task addSuccessListener(Executor executor, Completion listener) {
        return whenDone(executor, () -> {
            if (isSuccessful()) {
                listener.deliver(result);
            }
        });
    }

    public Task addOnFailureListener(Executor executor, FailureListener listener) {
        return whenDone(executor, () -> {
            if (isFailure()) {
                listener.onFailure(error);
            }
        });
    }

    public Task addFailureListener(FailureListener listener) {
        return addOnFailureListener(TaskExecutors.mainExecutor, listener);
    }

    public Task addOnCompleteListener(Executor executor, TaskListener listener) {
        return whenDone(executor, () -> listener.onEvent(this));
    }

    /** continueWithTask: settles with the continuation's result, following it when that is a Task. */
    public Task chain(Executor executor, w5.CompletionListener continuation) {
        Task next = new Task();
        whenDone(executor, () -> {
            try {
                Object value = continuation.onComplete(this);
                if (value instanceof Task) {
                    ((Task) value).whenDone(Runnable::run, () -> next.settle(((Task) value).result, ((Task) value).error));
                } else {
                    // A null return settles next with null, where Play services' continueWithTask
                    // fails it with a NullPointerException.
                    next.trySetResult(value);
                }
            } catch (RuntimeException e) {
                // The exception becomes the failure as is, even the wrapper getResult throws for a
                // failed task, where Play services unwraps a RuntimeExecutionException to its
                // cause.
                next.trySetException(e);
            }
        });
        return next;
    }

    /** onSuccessTask: like chain, but a failure passes through without running the continuation. */
    public Task thenOnSuccess(Executor executor, w5.CompletionListener continuation) {
        return chain(executor, task -> task.isSuccessful() ? continuation.onComplete(task) : f5.Assertions.failedTask(task.getException()));
    }
}
