/*
 * Failure callback for an update check that answers a pending MethodResultHandler; the selector
 * picks the reply. Selectors 0 to 2 reply success with "unavailable", so the caller sees a status
 * rather than an error, and 0 and 2 also clear holder.running. Any other selector replies the
 * UNAVAILABLE error. Every branch replies only while holder.finished is false.
 */
package app.bridge;

import app.ar.MethodResultHandler;
import tasks.FailureListener;
import update.UpdateState;

public final class UpdateFailureListener implements FailureListener {
    public final int selector;
    public final UpdateState holder;
    public final MethodResultHandler result;

    public UpdateFailureListener(UpdateState holder, MethodResultHandler result, int selector) {
        this.selector = selector;
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (selector) {
            case 0:
                this.holder.running = false;
                if (!this.holder.finished) {
                    this.result.onSuccess("unavailable");
                }
                break;
            case 1:
                if (!this.holder.finished) {
                    this.result.onSuccess("unavailable");
                }
                break;
            case 2:
                this.holder.running = false;
                if (!this.holder.finished) {
                    this.result.onSuccess("unavailable");
                }
                break;
            default:
                if (!this.holder.finished) {
                    this.result.onErrorWithDetails("UNAVAILABLE", "Play update check unavailable", null);
                }
                break;
        }
    }
}
