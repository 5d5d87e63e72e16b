/*
 * Holds the state of one SMS user-consent exchange on a channel whose calls go through a
 * DispatchTask bound to this object. A consent intent stored in consentIntent is started by
 * launchConsent. pendingResult holds the channel reply: UpdateCallback's default kind answers it
 * with true when the tags match, and timeoutTask or reset answer it with false. Delayed tasks run
 * on a main-looper handler.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.ar.MethodResultHandler;
import app.plugin2.DispatchTask;

import com.tallavex.realestate.MainActivity;

import channels.MethodChannel;

import messaging.BinaryMessenger;

import sms.SmsBroadcastReceiver;

public final class SmsConsentHandler {
    public String activeRequest;
    public final Activity activity;
    public final MethodChannel channel;
    public final ConsentTimeoutTask cleanupTask;
    public Intent consentIntent;
    public String consentTag;
    public boolean enabled;
    public final Handler handler;
    public SmsBroadcastReceiver receiver;
    public final ConsentTimeoutTask timeoutTask;
    public MethodResultHandler pendingResult;

    public SmsConsentHandler(MainActivity activity, BinaryMessenger messenger) {
        this.activity = activity;
        this.channel = new MethodChannel(messenger, "com.tallavex.realestate/sms_consent");
        this.handler = new Handler(Looper.getMainLooper());
        this.cleanupTask = new ConsentTimeoutTask(this, 0);
        this.timeoutTask = new ConsentTimeoutTask(this, 1);
        this.channel.setMethodCallHandler(new DispatchTask(14, this));
    }

    public final void launchConsent() {
        Intent intent;
        // Launches only when enabled, no request is active, the activity is not finishing and an
        // intent is waiting. The intent is cleared first so it starts at most once.
        if (this.enabled && this.activeRequest == null && !this.activity.isFinishing() && (intent = this.consentIntent) != null) {
            this.consentIntent = null;
            this.activeRequest = this.consentTag;
            try {
                this.activity.startActivityForResult(intent, 4252);
            } catch (Exception unused) {
                // A failed launch clears the active request and resets everything, which answers
                // any pending call with false.
                this.activeRequest = null;
                reset();
            }
        }
    }

    public final void reset() {
        // Both delayed tasks are cancelled so neither fires after the state below is cleared;
        // activeRequest is left unchanged here.
        this.handler.removeCallbacks(this.cleanupTask);
        this.handler.removeCallbacks(this.timeoutTask);
        MethodResultHandler methodResultHandler = this.pendingResult;
        if (methodResultHandler != null) {
            methodResultHandler.onSuccess(Boolean.FALSE);
        }
        this.pendingResult = null;
        SmsBroadcastReceiver smsBroadcastReceiver = this.receiver;
        if (smsBroadcastReceiver != null) {
            try {
                this.activity.unregisterReceiver(smsBroadcastReceiver);
            } catch (Exception unused) {
            }
        }
        this.receiver = null;
        this.consentIntent = null;
        this.enabled = false;
        this.consentTag = null;
    }
}
