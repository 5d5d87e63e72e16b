// Stand-in for androidx LoaderManagerImpl.LoaderViewModel: loaders by id.
package loaders;

import java.util.function.Supplier;

public final class LoaderStore {
    public static final Supplier<LoaderStore> FACTORY = LoaderStore::new;

    public final Loaders loaders = new Loaders();

    /** SparseArrayCompat's parallel arrays. */
    public static final class Loaders {
        public int size;
        public int[] keys = new int[0];
        public Object[] values = new Object[0];
    }
}
