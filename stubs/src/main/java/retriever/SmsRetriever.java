// Stand-in for Play services' SmsRetriever (user-consent API): by default startSmsUserConsent succeeds; a test sets
// consentFailure to make it fail (or consentPending to leave it unanswered), and sends SMS_RETRIEVED broadcasts itself (EXTRA_STATUS = a retriever.Status).
package retriever;

import builders.SmsClientBuilder;
import apiclient.ClientKey;
import tasks.TaskCompletionSource;

public final class SmsRetriever {
    private SmsRetriever() {}

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";
    public static final SmsClientBuilder clientBuilder = new SmsClientBuilder();
    public static final ClientKey clientKey = new ClientKey();

    /** null: the consent request succeeds; otherwise it fails with this exception. */
    public static Exception consentFailure;
    /** true: the consent request is never answered. */
    public static boolean consentPending;
    /** How many consent requests were made. */
    public static int consentRequests;

    public static void reset() {
        consentFailure = null;
        consentPending = false;
        consentRequests = 0;
    }

    /** The service side of startSmsUserConsent. */
    public static void startSmsUserConsent(TaskCompletionSource source) {
        consentRequests++;
        if (consentPending) {
            return;
        }
        if (consentFailure != null) {
            source.trySetException(consentFailure);
        } else {
            source.trySetResult(null);
        }
    }
}
