// Stand-in for Play Core's AppUpdateManager (also named UpdateManagerClient): a local replacement of the Play Store
// update service. By default there is no update; a test sets the public static knobs below (reset() restores them).
package appupdate;

import android.app.Activity;
import android.content.Context;
import assertions.Assertions;
import install.InstallException;
import tasks.Task;
import tasks.TaskCompletionSource;

public final class AppUpdateManager {
    /** UpdateAvailability: 1 not available, 2 available, 3 developer-triggered update in progress. */
    public static int updateAvailability = 1;
    /** The available version code (null when no update). */
    public static Integer availableVersionCode;
    /** InstallStatus: 0 unknown, 1 pending, 2 downloading, 3 installing, 11 downloaded. */
    public static int installStatus;
    /** Result code of a started update flow: -1 RESULT_OK, 0 RESULT_CANCELED, 1 failed. */
    public static int flowResult = -1;
    /** When set, requestUpdateInfo fails with it. */
    public static Exception infoFailure;
    /** Read when a manager is created: false means no Play Store service, so completeUpdate fails with -9. */
    public static boolean storeAvailable = true;
    /** Counters a test may read. */
    public static int flowsStarted, updatesCompleted;

    public static void reset() {
        updateAvailability = 1;
        availableVersionCode = null;
        installStatus = 0;
        flowResult = -1;
        infoFailure = null;
        storeAvailable = true;
        flowsStarted = 0;
        updatesCompleted = 0;
    }

    public final Context context;
    public final AppUpdateManagerImpl impl;
    public final ListenerRegistry registry = new ListenerRegistry();

    public AppUpdateManager(Context context) {
        this.context = context;
        this.impl = new AppUpdateManagerImpl(storeAvailable ? new service.UpdateService() : null);
    }

    public Task requestUpdateInfo() {
        if (infoFailure != null) {
            return Assertions.failedTask(infoFailure);
        }
        TaskCompletionSource source = new TaskCompletionSource();
        source.trySetResult(new AppUpdateInfo(updateAvailability, installStatus, availableVersionCode));
        return source.task;
    }

    /** Resolves with the flow's activity result code; an update type that is not allowed fails with -6. */
    public Task startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
        if (!info.isUpdateTypeAllowed(options)) {
            return Assertions.failedTask(new InstallException(-6));
        }
        flowsStarted++;
        TaskCompletionSource source = new TaskCompletionSource();
        // No activity is launched: the task resolves at once with flowResult, whereas Play Core
        // completes it only after the update screen returns.
        source.trySetResult(flowResult);
        return source.task;
    }

    public synchronized void registerListener(Object listener) {
        synchronized (registry) {
            registry.logger.log("registerListener");
            registry.listeners.add(listener);
            registry.updateRegistration();
        }
    }

    /** completeUpdate on the service side: succeeds only when an update is downloaded (11), else -7. */
    static void complete(TaskCompletionSource source) {
        if (installStatus == 11) {
            updatesCompleted++;
            source.trySetResult(null);
        } else {
            source.trySetException(new InstallException(-7));
        }
    }
}
