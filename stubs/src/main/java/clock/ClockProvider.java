// Stand-in for datatransport's Provider<WorkScheduler>/Clock in one class: a value source that is also the product.
package clock;

public interface ClockProvider {
    Object get();
}
