// Stand-in for a holder: kind with two values q and r.
package z8;

public class a_2 {
    public final int p;
    public final Object q;
    public final Object r;

    public a_2(int kind, Object q, Object r) {
        this.p = kind;
        this.q = q;
        this.r = r;
    }
}
