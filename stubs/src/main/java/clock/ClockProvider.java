// Stand-in for datatransport's Provider<WorkScheduler>/Clock (merged by R8): a value source that is also the product.
package clock;

public interface ClockProvider {
    Object get();
}
