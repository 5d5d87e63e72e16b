// Stand-in for javax.inject.Provider (renamed): a value source.
package inject;

public interface InstanceProvider {
    Object get();
}
