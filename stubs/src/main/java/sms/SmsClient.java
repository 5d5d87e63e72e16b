// Stand-in for Play services' SmsRetrieverClient.
package sms;

import android.app.Activity;
import android.content.Context;
import apiclient.ApiClient;
import apiclient.ClientSettings;
import apiclient.EmptyOptions;
import descriptors.ApiSpec;

/**
 * Unlike SmsRetrieverClient, this stub has no startSmsRetriever method.
 */
public final class SmsClient extends ApiClient {
    public SmsClient(Context context, Activity activity, ApiSpec api, EmptyOptions options, ClientSettings settings) {
        super(context, activity, api, options, settings);
    }
}
