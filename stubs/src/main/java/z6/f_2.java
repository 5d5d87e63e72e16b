// Stand-in for Firebase's FirebaseApp (renamed): d() is the default app, d its components (a = get).
package z6;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    private static final f_2 DEFAULT = new f_2();
    public final Components d = new Components();

    public static f_2 d() {
        return DEFAULT;
    }

    /** checkNotDeleted. */
    public void a() {
    }

    public static final class Components {
        public final Map<Class<?>, Object> registered = new HashMap<>();

        public Object a(Class<?> type) {
            return registered.get(type);
        }
    }
}
