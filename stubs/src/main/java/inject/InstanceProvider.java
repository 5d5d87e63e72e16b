// Stand-in for javax.inject.Provider: a value source.
package inject;

public interface InstanceProvider {
    Object get();
}
