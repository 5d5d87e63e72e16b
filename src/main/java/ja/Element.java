/*
 * Extends CoroutineContext, so a single element can serve as a whole context.
 */
package ja;

/**
 * One element of a context: a context holding only itself, found by its key.
 */
public interface Element extends CoroutineContext {
    Key getKey();
}
