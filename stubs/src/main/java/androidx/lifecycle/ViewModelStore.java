// Stand-in for androidx.lifecycle.ViewModelStore: view models by key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, Object> map = new HashMap<>();

    public final Object get(String key) {
        return map.get(key);
    }

    /**
     * A replaced view model is not cleared, unlike androidx, which calls clear() on the one it
     * replaces.
     */
    public final void put(String key, Object viewModel) {
        map.put(key, viewModel);
    }
}
