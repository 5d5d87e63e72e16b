// Stand-in for Play Core's install-state listener registry.
package appupdate;

import java.util.LinkedHashSet;
import java.util.Set;
import logging.PlayLogger;

public final class ListenerRegistry {
    public final PlayLogger logger = new PlayLogger("AppUpdateListenerRegistry");
    public final Set<Object> listeners = new LinkedHashSet<>();
    /** True while at least one listener is registered (the real one registers a broadcast receiver then). */
    public boolean receiving;

    public void updateRegistration() {
        receiving = !listeners.isEmpty();
    }
}
