package jb;

import sa.p_2;

public final class f_2 extends ta.g_2 implements p_2 {
    /**
     * Behaves the same as w in jb.e: a shared instance whose f builds a new i_2 from a long and
     * the previous i_2.
     */
    public static final f_2 w = new f_2(2, 1, h_2.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;");

    public f_2(
            int arity,
            int flags,
            Class owner,
            String name,
            String signature) {
        super(arity, flags, owner, name, signature);
    }

    @Override
    public final Object f(Object action, Object acquire) {
        long p1 = ((Number) action).longValue();
        i_2 p2 = (i_2) acquire;
        // Reading the field makes sure h_2 is initialized first.
        int initTrigger = h_2.a;
        return new i_2(p1, p2, 0);
    }
}
