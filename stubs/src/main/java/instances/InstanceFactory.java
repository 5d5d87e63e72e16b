// Stand-in for Gson's ObjectConstructor.
package instances;

public interface InstanceFactory {
    Object createInstance();
}
