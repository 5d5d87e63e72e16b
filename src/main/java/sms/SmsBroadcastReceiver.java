/*
 * Filters SMS-retrieved broadcasts down to the handler's current consent session and turns their
 * status into an action on that shared handler. A success that carries a consent intent stores the
 * intent and asks the handler to launch it. A timeout resets the handler, and every other status
 * is dropped.
 */
package sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.bridge.SmsConsentHandler;
import retriever.SmsRetriever;
import retriever.Status;

/**
 * SMS_RETRIEVED receiver of one consent session. A success with a consent intent stores the
 * intent and launches it (once activated); a timeout resets the flow. Broadcasts for another
 * session are ignored.
 */
public final class SmsBroadcastReceiver extends BroadcastReceiver {
    public final SmsConsentHandler handler;
    public final String session;

    public SmsBroadcastReceiver(SmsConsentHandler handler, String session) {
        this.handler = handler;
        this.session = session;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // The session is compared with the handler's current tag on every broadcast, so a receiver
        // built for an earlier tag stays silent once the tag changes.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null
                || !session.equals(handler.consentTag)) {
            return;
        }
        Object status = extras.get(SmsRetriever.EXTRA_STATUS);
        // A missing extra, or one that is not a Status, counts as INTERNAL_ERROR; that matches
        // neither branch below, so nothing happens.
        int code = status instanceof Status ? ((Status) status).statusCode : Status.INTERNAL_ERROR;
        if (code == Status.SUCCESS) {
            Intent consent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
            if (consent != null) {
                handler.consentIntent = consent;
                handler.launchConsent();
            }
        } else if (code == Status.TIMEOUT) {
            handler.reset();
        }
    }
}
