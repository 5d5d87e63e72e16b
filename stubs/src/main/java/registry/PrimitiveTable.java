// Stand-in for Tink's PrimitiveRegistry contents: wrappers by primitive class; none are registered here.
package registry;

import java.util.HashMap;

public final class PrimitiveTable {
    public final HashMap<Class<?>, KeysetWrapper> wrappers = new HashMap<>();
}
