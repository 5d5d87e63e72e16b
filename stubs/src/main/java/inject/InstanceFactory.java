// Stand-in for datatransport's dagger Factory.
package inject;

public interface InstanceFactory {
    Object get();
}
