// Stand-in for Kotlin's CoroutineContext.plus, together with other static helpers: only the members this app calls.
package f5;

public final class StaticHelpers {
    private StaticHelpers() {}

    /** media3 Assertions.checkArgument. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** left + right: right's elements replace same-key ones; the interceptor (ja.ContinuationInterceptorKey) stays last. */
    public static ja.CoroutineContext plus(ja.CoroutineContext left, ja.CoroutineContext right) {
        if (right == ja.EmptyCoroutineContext.INSTANCE) {
            return left;
        }
        return (ja.CoroutineContext) right.fold(left, (acc, item) -> {
            ja.Element element = (ja.Element) item;
            ja.CoroutineContext removed = ((ja.CoroutineContext) acc).minusKey(element.getKey());
            if (removed == ja.EmptyCoroutineContext.INSTANCE) {
                return element;
            }
            ja.Element interceptor = removed.get(ja.ContinuationInterceptorKey.INSTANCE);
            if (interceptor == null) {
                return new ja.CombinedContext(element, removed);
            }
            ja.CoroutineContext rest = removed.minusKey(ja.ContinuationInterceptorKey.INSTANCE);
            return new ja.CombinedContext(interceptor, rest == ja.EmptyCoroutineContext.INSTANCE ? element : new ja.CombinedContext(element, rest));
        });
    }

    /** Guava checkState. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
