// Stand-in for Gson's UnsafeAllocator: creates an instance without calling a constructor.
package instances;

import java.lang.reflect.Field;

public final class Instantiator {
    public static final Instantiator instance = new Instantiator();

    public Object create(Class<?> type) throws Exception {
        // Unsafe only; Gson falls back to ObjectStreamClass methods.
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), type);
    }
}
