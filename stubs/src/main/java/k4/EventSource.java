// Stand-in for datatransport's SynchronizationGuard.CriticalSection.
package k4;

public interface EventSource {
    Object run();
}
