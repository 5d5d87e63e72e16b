// Stand-in for Firebase Messaging's MessagingAnalytics: logEvent(event, data) logs an analytics event.
package t7;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class MessagingAnalytics {
    public static final List<String> logged = new ArrayList<>();

    private MessagingAnalytics() {}

    public static void logEvent(String event, Bundle data) {
        // Keeps only the event name and drops the data, where Firebase sends the event to
        // Analytics.
        logged.add(event);
    }
}
