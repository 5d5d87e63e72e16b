/*
 * Takes the update info delivered for a "start" call and either answers "unavailable" or launches
 * the update flow. The update type comes from the call's flexible argument. Success, failure and
 * completion listeners are then attached to the flow task, and all of them share the same
 * UpdateState and result.
 */
package updateflow;

import app.ar.MethodResultHandler;
import app.bridge.InAppUpdateHandler;
import app.bridge.UpdateCallback;
import app.bridge.UpdateFailureListener;
import app.plugin2.DispatchTask;
import appupdate.AppUpdateInfo;
import appupdate.AppUpdateOptions;
import channels.MethodCall;
import tasks.Task;
import tasks.TaskExecutors;
import update.UpdateState;

/**
 * Second step of "start": with the fresh update info, opens the Play update flow (immediate, or
 * flexible when the call has flexible: true). The flow's result code is answered by
 * UpdateCallback kind 1; a refused type answers "unavailable".
 */
public final class StartUpdateFlow {
    public final UpdateState state;
    public final MethodCall call;
    public final MethodResultHandler result;

    public StartUpdateFlow(UpdateState state, MethodCall call, MethodResultHandler result) {
        this.state = state;
        this.call = call;
        this.result = result;
    }

    public void accept(Object value) {
        AppUpdateInfo info = (AppUpdateInfo) value;
        // Type 1 is immediate and 0 is flexible; only an argument equal to Boolean.TRUE picks
        // flexible, so a null or false argument gives immediate.
        int type = Boolean.TRUE.equals(call.argument("flexible")) ? 0 : 1;
        AppUpdateOptions options = AppUpdateOptions.defaultOptions(type);
        if (state.released || !info.isUpdateTypeAllowed(options)) {
            state.running = false;
            // Once an immediate update has been accepted, no answer is sent here.
            if (!state.finished) {
                result.onSuccess("unavailable");
            }
            return;
        }
        // The released check above runs first, because the flow is launched on the stored
        // activity.
        Task flow = state.manager.startUpdateFlow(info, state.activity, options);
        flow.addSuccessListener(TaskExecutors.mainExecutor, new DispatchTask(9, new UpdateCallback(1, state, result)));
        flow.addFailureListener(new UpdateFailureListener(state, result, 2));
        // The completion listener gets a new InAppUpdateHandler on the same state and runs whether
        // the flow task succeeds or fails.
        flow.addOnCompleteListener(TaskExecutors.mainExecutor, new InAppUpdateHandler(state));
        // An accepted immediate update takes over the app, so the resume re-check stops.
        flow.addSuccessListener(TaskExecutors.mainExecutor, code -> state.finished |= type == 1 && Integer.valueOf(-1).equals(code));
    }
}
