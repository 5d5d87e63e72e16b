// Stand-in for datatransport's DefaultScheduler: holds what its factory hands it.
package scheduling;

import clock.ClockProvider;
import events.EventConfig;
import java.util.concurrent.Executor;
import store.StoreComponent;

public final class ClientBuilder {
    public final Executor executor;
    public final EventConfig backendRegistry;
    public final ClockProvider workScheduler;
    public final StoreComponent eventStore;
    public final StoreComponent guard;

    public ClientBuilder(Executor executor, EventConfig backendRegistry, ClockProvider workScheduler, StoreComponent eventStore, StoreComponent guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
