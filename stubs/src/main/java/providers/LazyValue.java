// Stand-in for a dagger Lazy/Provider value (renamed).
package providers;

public interface LazyValue {
    Object get();
}
