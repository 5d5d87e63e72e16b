// Stand-in for an R8-merged Firebase completer (renamed): q is the future it completes.
package v7;

public class c_2 {
    public final int kind;
    public final Object q;

    public c_2(int kind, Object q) {
        this.kind = kind;
        this.q = q;
    }

    /** setException. */
    public boolean n(Exception exception) {
        if (m.h_2.u.f(q, null, exception)) {
            m.h_2.c((m.h_2) q);
            return true;
        }
        return false;
    }
}
