package ja;

import sa.p_2;

/**
 * Implemented by h_2, the empty form, and by b_2, a chain of e elements.
 */
public interface g_2 {
    Object m(Object initial, p_2 operation);

    e o(f_2 key);

    g_2 g(f_2 key);

    g_2 l(g_2 context);
}
