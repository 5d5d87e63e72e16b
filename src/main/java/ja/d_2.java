package ja;

/**
 * Holds no state; use the single instance p.
 */
public final class d_2 implements f_2 {
    public static final d_2 p = new d_2();
}
