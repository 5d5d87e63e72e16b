// Stand-in for a dagger Lazy/Provider value.
package providers;

public interface LazyValue {
    Object get();
}
