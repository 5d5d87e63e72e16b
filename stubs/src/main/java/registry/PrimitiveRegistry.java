// Stand-in for Tink's MutablePrimitiveRegistry.
package registry;

import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
    public static final PrimitiveRegistry GLOBAL = new PrimitiveRegistry();

    public final AtomicReference<PrimitiveTable> current = new AtomicReference<>(new PrimitiveTable());
}
