// Stand-in for datatransport's EventStore / SynchronizationGuard: constructor arguments only.
package store;

public interface StoreComponent {
}
