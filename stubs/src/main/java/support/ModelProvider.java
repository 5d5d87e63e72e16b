// Stand-in for androidx ViewModelProvider (also datatransport's backend provider): get returns the stored model or creates one with the factory.
package support;

import androidx.lifecycle.ViewModelStore;
import java.util.function.Supplier;

public final class ModelProvider {
    public final ViewModelStore store;
    public final Object factory;

    public ModelProvider(ViewModelStore store, Object factory) {
        this.store = store;
        this.factory = factory;
    }

    public Object get(Class<?> modelClass, String key) {
        Object model = store.get(key);
        if (!modelClass.isInstance(model)) {
            // A Supplier given no class, unlike ViewModelProvider's Factory.create(modelClass).
            model = ((Supplier<?>) factory).get();
            store.put(key, model);
        }
        return model;
    }
}
