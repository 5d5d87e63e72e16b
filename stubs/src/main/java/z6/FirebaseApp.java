// Stand-in for Firebase's FirebaseApp: getInstance() is the default app, components its components.
package z6;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();
    public final Components components = new Components();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /**
     * Empty here, unlike Firebase, which throws IllegalStateException once the app is deleted.
     */
    public void checkNotDeleted() {
    }

    public static final class Components {
        public final Map<Class<?>, Object> registered = new HashMap<>();

        public Object get(Class<?> type) {
            return registered.get(type);
        }
    }
}
