/*
 * Checks the SMS consent flow on the com.tallavex.realestate/sms_consent channel. Flutter starts a
 * session with a tag, a successful retrieval broadcast carries a consent intent, and activate
 * launches that intent for a result. The reply message then yields a code, which is pushed back as
 * a "code" call together with the session. SmsRetriever keeps static state (a failure switch, a
 * pending switch and a request count), so it is reset before and after each test. Time passes only
 * when the main looper is idled, which lets the tests check the two-second start check and the
 * five-minute session end exactly.
 */
package com.tallavex.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import base.FlutterEngine;
import channels.BinaryMethodCodec;
import channels.MethodCall;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import retriever.SmsRetriever;
import retriever.Status;

@RunWith(RobolectricTestRunner.class)
public class SmsConsentTest {
    private static final String CH = "com.tallavex.realestate/sms_consent";
    /**
     * Every broadcast carries this intent, and the consent result is later delivered against it.
     */
    private final Intent consent = new Intent("com.google.android.gms.auth.api.phone.CONSENT").putExtra("n", 1);
    private MainActivity a;
    private ShadowActivity sa;

    @Before
    public void setUp() {
        SmsRetriever.reset();
        a = Dart.start();
        sa = shadowOf(a);
    }

    @After
    public void tearDown() {
        SmsRetriever.reset();
    }

    private FlutterEngine.Reply send(String method, String session) {
        // Every call wraps the session tag in a one-entry map under "session".
        return Dart.send(a, CH, method, Collections.singletonMap("session", session));
    }

    private void broadcast(int status) {
        Intent i = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, new Status(status));
        // Sent with the receiver permission string; the main looper is then idled so the receiver
        // has run before the method returns.
        a.sendBroadcast(i.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), "com.google.android.gms.auth.api.phone.permission.SEND");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** start (true), SMS with a consent intent, activate: the consent screen with 4252, or null. */
    private ShadowActivity.IntentForResult launch(String session) {
        // start must answer true before the broadcast can store the consent intent that activate
        // launches.
        assertEquals(true, send("start", session).result());
        broadcast(Status.SUCCESS);
        send("activate", session);
        return sa.getNextStartedActivityForResult();
    }

    private List<Object> codes() {
        List<Object> out = new ArrayList<>();
        // Any method other than "code" fails the test, so the list holds only code payloads, in
        // the order they were sent.
        for (MethodCall c : a.flutterEngine.callsOn(CH, BinaryMethodCodec.INSTANCE)) {
            assertEquals("code", c.method);
            out.add(c.arguments);
        }
        return out;
    }

    private void answer(int resultCode, String message) {
        // Delivers the result for the consent intent, with the message under the extra the flow
        // reads.
        sa.receiveResult(consent, resultCode, new Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message));
    }

    @Test
    public void consentFlowSendsTheCode() {
        ShadowActivity.IntentForResult started = launch("s1");
        assertEquals(4252, started.requestCode);
        assertEquals(consent.getAction(), started.intent.getAction());
        answer(Activity.RESULT_OK, "Doğrulama kodunuz: 482913");
        // Only the six digits are sent, the tag is cleared once the result is handled, and the
        // retriever saw exactly one consent request.
        assertEquals(List.of(Map.of("session", "s1", "code", "482913")), codes());
        assertNull(a.smsConsentFlow.consentTag);
        assertEquals(1, SmsRetriever.consentRequests);
    }

    @Test
    public void onlyExactlyOneSixDigitRunIsSent() {
        // Only the first message has exactly one six-digit run; a second run, a seven-digit run or
        // a five-digit run sends nothing.
        String[] messages = {"kod 123456.", "kod yok", "123456 veya 654321", "kod 1234567", "12345 ab"};
        for (int i = 0; i < messages.length; i++) {
            launch("s" + i);
            answer(Activity.RESULT_OK, messages[i]);
        }
        launch("c");
        // A canceled result sends nothing even though its message holds a valid code.
        answer(Activity.RESULT_CANCELED, "kod 777777");
        assertEquals(List.of(Map.of("session", "s0", "code", "123456")), codes());
    }

    @Test
    public void sessionTagsMustMatch() {
        // A blank tag is refused.
        assertEquals(false, send("start", " ").result());
        assertEquals(true, send("start", "s1").result());
        broadcast(Status.SUCCESS);
        // Calls with another tag are ignored, so session s1 stays live and nothing is launched.
        send("activate", "other");
        send("stop", "other");
        assertNull(sa.getNextStartedActivityForResult());
        send("activate", "s1");
        assertEquals(4252, sa.getNextStartedActivityForResult().requestCode);
        // busy while the consent screen is open; stop ends the session, so its result is stale
        assertEquals(false, send("start", "s2").result());
        send("stop", "s1");
        answer(Activity.RESULT_OK, "kod 123456");
        assertEquals(List.of(), codes());
        // Once s1 has stopped, a new session may start.
        assertEquals(true, send("start", "s2").result());
    }

    @Test
    public void failureAndTwoSecondCheckAnswerFalse() {
        // A failing consent request makes start answer false and leaves no receiver registered.
        SmsRetriever.consentFailure = new IllegalStateException("API_NOT_CONNECTED");
        assertEquals(false, send("start", "s1").result());
        assertNull(a.smsConsentFlow.receiver);
        SmsRetriever.consentFailure = null;
        // A request that neither succeeds nor fails holds start's reply until 2000 ms have passed;
        // at 1999 ms it is still pending.
        SmsRetriever.consentPending = true;
        FlutterEngine.Reply r = send("start", "s2");
        idleFor(1999);
        assertFalse(r.done);
        idleFor(1);
        assertEquals(false, r.result());
        // the receiver stays until the session ends
        broadcast(Status.SUCCESS);
        send("activate", "s2");
        assertEquals(4252, sa.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void sessionEndsAfterFiveMinutesOrOnTimeoutStatus() {
        assertEquals(true, send("start", "s1").result());
        // At 299,999 ms the session still accepts a broadcast; one more millisecond reaches
        // 300,000 ms, five minutes, and ends it, so the later broadcast and activate do nothing.
        idleFor(299_999);
        broadcast(Status.SUCCESS);
        assertEquals(consent.getAction(), a.smsConsentFlow.consentIntent.getAction());
        idleFor(1);
        broadcast(Status.SUCCESS);
        send("activate", "s1");
        assertNull(sa.getNextStartedActivityForResult());
        assertEquals(true, send("start", "s2").result());
        // A TIMEOUT status ends the session at once: the tag is cleared and a later success is not
        // stored.
        broadcast(Status.TIMEOUT);
        assertNull(a.smsConsentFlow.consentTag);
        broadcast(Status.SUCCESS);
        assertNull(a.smsConsentFlow.consentIntent);
    }
}
