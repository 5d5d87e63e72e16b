package jb;

import sa.p_2;

public final class e extends ta.g_2 implements p_2 {
    /**
     * A single shared instance w; f converts its first argument to a long and builds a new i_2
     * after p2.
     */
    public static final e w = new e(2, 1, h_2.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;");

    public e(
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
