// Stand-in for the SmsRetriever client's user-consent call: asks the SmsRetriever stand-in.
package clients;

import apiclient.ApiClient;
import retriever.SmsRetriever;
import tasks.TaskCompletionSource;

public final class ClientWrapper {
    public final ApiClient client;

    public ClientWrapper(ApiClient client) {
        this.client = client;
    }

    public void execute(TaskCompletionSource source) {
        SmsRetriever.startSmsUserConsent(source);
    }
}
