package ja;

/**
 * One element of a context: a context holding only itself, found by its key.
 */
public interface e extends g_2 {
    f_2 getKey();
}
