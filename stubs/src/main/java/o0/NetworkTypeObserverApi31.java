// Stand-in for media3's NetworkTypeObserver API 31 helper: 5G NSA detection needs telephony callbacks.
package o0;

import android.content.Context;

public final class NetworkTypeObserverApi31 {
    private NetworkTypeObserverApi31() {}

    public static void disambiguate4gAnd5gNsa(Context context, NetworkTypeObserver observer) {
        // Always reports type 5 at once; media3 instead registers a TelephonyCallback and reports
        // the type from the display info it receives.
        observer.updateNetworkType(5);
    }
}
