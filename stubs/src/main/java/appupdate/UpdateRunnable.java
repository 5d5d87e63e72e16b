// Stand-in for Play Core's service calls: kind 2 binds to the store service and runs kind 1, which completes the update.
package appupdate;

import service.UpdateService;
import tasks.TaskCompletionSource;

public final class UpdateRunnable implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final TaskCompletionSource failureSource;
    public final Object argument;
    public final int kind;

    public UpdateRunnable(AppUpdateManagerImpl owner, TaskCompletionSource source, TaskCompletionSource failureSource, String packageName, int kind) {
        this(owner, source, failureSource, (Object) packageName, kind);
    }

    public UpdateRunnable(UpdateService owner, TaskCompletionSource source, TaskCompletionSource failureSource, UpdateRunnable call, int kind) {
        this(owner, source, failureSource, (Object) call, kind);
    }

    private UpdateRunnable(Object owner, TaskCompletionSource source, TaskCompletionSource failureSource, Object argument, int kind) {
        this.owner = owner;
        this.source = source;
        this.failureSource = failureSource;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((Runnable) argument).run();
        } else {
            AppUpdateManager.complete(source);
        }
    }
}
