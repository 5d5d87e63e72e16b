// Stand-in for Firebase's WakeLockHolder: completing a wakeful intent releases what was held for it.
package receivers;

import android.content.Intent;
import java.util.HashSet;
import java.util.Set;

public final class IntentLauncher {
    private IntentLauncher() {}

    public static final Set<Intent> held = new HashSet<>();

    public static void launch(Intent intent) {
        held.remove(intent);
    }
}
