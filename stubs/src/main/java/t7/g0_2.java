// Stand-in for Firebase Messaging's MessagingAnalytics (renamed): h(event, data) logs an analytics event.
package t7;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class g0_2 {
    public static final List<String> logged = new ArrayList<>();

    private g0_2() {}

    public static void h(String event, Bundle data) {
        logged.add(event);
    }
}
