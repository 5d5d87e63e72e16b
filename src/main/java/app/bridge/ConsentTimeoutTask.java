/*
 * Delayed action that SmsConsentHandler posts on its handler. Kind 0 runs a full reset. Any other
 * kind only answers the waiting call with false and forgets it, leaving the receiver and consent
 * state in place.
 */
package app.bridge;

import app.ar.MethodResultHandler;

public final class ConsentTimeoutTask implements Runnable {
    public final int kind;
    public final SmsConsentHandler owner;

    public ConsentTimeoutTask(SmsConsentHandler smsConsentHandler, int kind) {
        this.kind = kind;
        this.owner = smsConsentHandler;
    }

    @Override
    public final void run() {
        SmsConsentHandler smsConsentHandler = this.owner;
        switch (this.kind) {
            case 0:
                smsConsentHandler.reset();
                break;
            default:
                MethodResultHandler methodResultHandler = smsConsentHandler.pendingResult;
                if (methodResultHandler != null) {
                    methodResultHandler.onSuccess(Boolean.FALSE);
                }
                smsConsentHandler.pendingResult = null;
                break;
        }
    }
}
