/*
 * One callback class whose kind picks the reply. Kinds 0 to 2 answer in-app update calls on
 * UpdateState, and any other kind completes an SMS consent wait. The update kinds stay silent once
 * the state's finished flag is set, and every kind returns Unit.
 */
package app.bridge;

import android.app.Activity;

import app.ar.MethodResultHandler;
import appupdate.AppUpdateInfo;
import checks.ActivityGuard;
import collections.ArrayUtils;
import collections.MapUtils;
import functions.ResultCallback;
import lang.KeyValue;
import update.UpdateState;

public final class UpdateCallback implements ResultCallback {
    // Selects which of the callbacks below this instance represents.
    public final int kind;

    /**
     * The types of receiver and argument depend on kind: an UpdateState with a MethodResultHandler
     * for kinds 0 to 2, and a SmsConsentHandler with a tag string otherwise.
     */
    public final Object receiver;
    public final Object argument;

    public UpdateCallback(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object onResult(Object obj) {
        Object unit;
        switch (this.kind) {
            case 0: {
                UpdateState updateState = (UpdateState) this.receiver;
                MethodResultHandler methodResultHandler = (MethodResultHandler) this.argument;
                if (!updateState.finished) {
                    // Kind 0 ignores the task's value and only reports "started".
                    methodResultHandler.onSuccess("started");
                }
                unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            case 1: {
                Integer resultCode = (Integer) obj;
                UpdateState updateState = (UpdateState) this.receiver;
                MethodResultHandler methodResultHandler = (MethodResultHandler) this.argument;
                // The running flag is cleared before the finished check, so a later start is
                // allowed even when no reply is sent.
                updateState.running = false;
                if (!updateState.finished) {
                    // RESULT_OK gives "started", RESULT_CANCELED gives "cancelled", and null or any
                    // other code gives "unavailable".
                    String status = (resultCode != null && resultCode.intValue() == Activity.RESULT_OK) ? "started" : (resultCode != null && resultCode.intValue() == Activity.RESULT_CANCELED) ? "cancelled" : "unavailable";
                    methodResultHandler.onSuccess(status);
                }
                unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            case 2: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                UpdateState updateState = (UpdateState) this.receiver;
                MethodResultHandler methodResultHandler = (MethodResultHandler) this.argument;
                if (!updateState.finished) {
                    int availability = appUpdateInfo.updateAvailability;
                    int installStatus = appUpdateInfo.installStatus;
                    Integer versionCode = appUpdateInfo.versionCode;
                    boolean downloading = true;
                    KeyValue[] keyValueArr = new KeyValue[4];
                    // For example, availability 2 with installStatus 1 gives available true,
                    // downloaded false and downloading true. Availability 1 with installStatus 11
                    // gives available true, downloaded true and downloading false.
                    boolean available = availability == 2 || availability == 3 || installStatus == 11;
                    keyValueArr[0] = new KeyValue("available", Boolean.valueOf(available));
                    keyValueArr[1] = new KeyValue("versionCode", versionCode);
                    keyValueArr[2] = new KeyValue("downloaded", Boolean.valueOf(installStatus == 11));
                    // Downloading stays true only for install statuses 1, 2 and 3.
                    if (!ArrayUtils.asList(new Integer[]{2, 1, 3}).contains(Integer.valueOf(installStatus))) {
                        downloading = false;
                    }
                    keyValueArr[3] = new KeyValue("downloading", Boolean.valueOf(downloading));
                    methodResultHandler.onSuccess(MapUtils.mapOf(keyValueArr));
                }
                unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            default: {
                SmsConsentHandler smsConsentHandler = (SmsConsentHandler) this.receiver;
                // Only a matching tag answers the call, so a stale tag leaves the pending call and
                // its timeout untouched. The cleanup task is not cancelled here.
                if (ActivityGuard.areEqual(smsConsentHandler.consentTag, (String) this.argument)) {
                    smsConsentHandler.handler.removeCallbacks(smsConsentHandler.timeoutTask);
                    MethodResultHandler methodResultHandler = smsConsentHandler.pendingResult;
                    if (methodResultHandler != null) {
                        methodResultHandler.onSuccess(Boolean.TRUE);
                    }
                    smsConsentHandler.pendingResult = null;
                }
                unit = kotlin.Unit.INSTANCE;
                return unit;
            }
        }
    }
}
