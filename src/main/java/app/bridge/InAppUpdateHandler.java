/*
 * Answers the "check", "start" and "complete" channel calls by starting an asynchronous task on
 * the app update manager and attaching its success and failure listeners to the channel result.
 * All three share one UpdateState. Its running flag blocks overlapping "start" calls and is
 * cleared by a task event here or by UpdateCallback kind 1. Its finished flag, read by
 * UpdateCallback, silences late replies. Success listeners run on the main executor and wrap
 * UpdateCallback or StartUpdateFlow in a DispatchTask. Failures go to UpdateFailureListener with a
 * kind for each method, and any other method name gets onFailure.
 */
package app.bridge;

import android.util.Log;

import app.ar.MethodResultHandler;
import app.plugin2.DispatchTask;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateManagerImpl;
import appupdate.UpdateRunnable;
import assertions.Assertions;
import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodChannelResult;
import install.InstallException;
import logging.PlayLogger;
import service.UpdateService;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskEvent;
import tasks.TaskExecutors;
import tasks.TaskListener;
import updateflow.StartUpdateFlow;
import update.UpdateState;

public final class InAppUpdateHandler implements MethodCallHandler, TaskListener {
    public final UpdateState owner;

    public InAppUpdateHandler(UpdateState updateState) {
        this.owner = updateState;
    }

    @Override
    public void onEvent(TaskEvent taskEvent) {
        // Any task event received here ends the in-flight "start", so the next one is accepted
        // instead of answered "cancelled".
        this.owner.running = false;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannelResult methodChannelResult) {
        final UpdateState updateState = this.owner;
        AppUpdateManager appUpdateManager = (AppUpdateManager) updateState.manager;
        String method = methodCall.method;
        int hashCode = method.hashCode();
        Task completeTask = null;
        // The name's hash is compared first and each branch then confirms with equals, so a
        // colliding hash that fails equals falls through to onFailure.
        if (hashCode != 94627080) {
            if (hashCode != 109757538) {
                if (hashCode == -599445191 && method.equals("complete")) {
                    final AppUpdateManagerImpl appUpdateManagerImpl = appUpdateManager.impl;
                    String packageName = appUpdateManager.context.getPackageName();
                    final UpdateService updateService = appUpdateManagerImpl.service;
                    // With no bound service the call fails at once with InstallException(-9). The
                    // failure is logged only when the PlayCore tag is loggable at ERROR level, and
                    // it still flows through the same listeners below.
                    if (updateService == null) {
                        PlayLogger logger = AppUpdateManagerImpl.logger;
                        Object[] logArgs = {-9};
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore", PlayLogger.format((String) logger.tag, "onError(%d)", logArgs));
                        }
                        completeTask = Assertions.failedTask(new InstallException(-9));
                    } else {
                        AppUpdateManagerImpl.logger.logDebug("completeUpdate(%s)", packageName);
                        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        final UpdateRunnable completeRunnable = new UpdateRunnable(appUpdateManagerImpl, taskCompletionSource, taskCompletionSource, packageName, 1);
                        // Both runnables get the same completion source twice, and bindRunnable
                        // wraps completeRunnable and is posted to the service handler, so the task
                        // read below is the one those steps settle.
                        final UpdateRunnable bindRunnable = new UpdateRunnable(updateService, taskCompletionSource, taskCompletionSource, completeRunnable, 2);
                        updateService.handler().post(bindRunnable);
                        completeTask = taskCompletionSource.task;
                    }
                    MethodResultHandler completeResult = (MethodResultHandler) methodChannelResult;
                    UpdateCallback updateCallback = new UpdateCallback(0, updateState, completeResult);
                    DispatchTask dispatchTask = new DispatchTask(8, updateCallback);
                    completeTask.addSuccessListener(TaskExecutors.mainExecutor, dispatchTask);
                    completeTask.addFailureListener(new UpdateFailureListener(updateState, completeResult, 1));
                    return;
                }
            } else if (method.equals("start")) {
                // A second "start" while one is running is answered "cancelled" at once, without
                // requesting update info again.
                if (updateState.running) {
                    ((MethodResultHandler) methodChannelResult).onSuccess("cancelled");
                    return;
                }
                // Set before the request so a call that arrives while the info is still pending is
                // also rejected.
                updateState.running = true;
                Task startInfoTask = appUpdateManager.requestUpdateInfo();
                MethodResultHandler startResult = (MethodResultHandler) methodChannelResult;
                StartUpdateFlow startUpdateFlow = new StartUpdateFlow(updateState, methodCall, startResult);
                DispatchTask startDispatchTask = new DispatchTask(12, startUpdateFlow);
                startInfoTask.addSuccessListener(TaskExecutors.mainExecutor, startDispatchTask);
                startInfoTask.addFailureListener(new UpdateFailureListener(updateState, startResult, 0));
                return;
            }
        } else if (method.equals("check")) {
            Task checkInfoTask = appUpdateManager.requestUpdateInfo();
            MethodResultHandler checkResult = (MethodResultHandler) methodChannelResult;
            UpdateCallback checkCallback = new UpdateCallback(2, updateState, checkResult);
            DispatchTask checkDispatchTask = new DispatchTask(11, checkCallback);
            checkInfoTask.addSuccessListener(TaskExecutors.mainExecutor, checkDispatchTask);
            checkInfoTask.addFailureListener(new UpdateFailureListener(updateState, checkResult, 3));
            return;
        }
        ((MethodResultHandler) methodChannelResult).onFailure();
    }
}
