// Stand-in for javax.inject.Provider / dagger Factory: a value source.
package supplier;

public interface ValueSupplier {
    Object get();
}
