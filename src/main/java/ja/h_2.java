package ja;

import java.io.Serializable;

import sa.p_2;

/**
 * The empty context: m returns initial unchanged, o finds nothing, g is a no-op, and l returns the
 * other context as is.
 */
public final class h_2 implements g_2, Serializable {
    public static final h_2 p = new h_2();

    @Override
    public final Object m(Object initial, p_2 operation) {
        return initial;
    }

    @Override
    public final e o(f_2 key) {
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final g_2 g(f_2 key) {
        return this;
    }

    @Override
    public final g_2 l(g_2 context) {
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
