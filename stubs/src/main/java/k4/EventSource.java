// Stand-in for datatransport's SynchronizationGuard.CriticalSection (renamed).
package k4;

public interface EventSource {
    Object run();
}
