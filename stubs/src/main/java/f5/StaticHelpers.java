// Stand-in for Kotlin's CoroutineContext.plus (renamed, R8-merged with other static helpers): only the members this app calls.
package f5;

public final class StaticHelpers {
    private StaticHelpers() {}

    /** media3 Assertions.checkArgument. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** left + right: right's elements replace same-key ones; the interceptor (ja.d_2) stays last. */
    public static ja.g_2 plus(ja.g_2 left, ja.g_2 right) {
        if (right == ja.h_2.p) {
            return left;
        }
        return (ja.g_2) right.m(left, (acc, item) -> {
            ja.e element = (ja.e) item;
            ja.g_2 removed = ((ja.g_2) acc).g(element.getKey());
            if (removed == ja.h_2.p) {
                return element;
            }
            ja.e interceptor = removed.o(ja.d_2.p);
            if (interceptor == null) {
                return new ja.b_2(element, removed);
            }
            ja.g_2 rest = removed.g(ja.d_2.p);
            return new ja.b_2(interceptor, rest == ja.h_2.p ? element : new ja.b_2(element, rest));
        });
    }

    /** Guava checkState. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
