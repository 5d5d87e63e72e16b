// Stand-in for datatransport's dagger Factory (renamed).
package inject;

public interface InstanceFactory {
    Object get();
}
