package jb;

import sa.p_2;

public final class CreateSegmentFunctionCopy extends ta.g_2 implements p_2 {
    /**
     * Behaves the same as CreateSegmentFunction.INSTANCE: a shared instance whose f builds a new
     * SemaphoreSegment from a long and the previous SemaphoreSegment.
     */
    public static final CreateSegmentFunctionCopy INSTANCE = new CreateSegmentFunctionCopy(2, 1, SemaphoreSettings.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;");

    public CreateSegmentFunctionCopy(
            int arity,
            int flags,
            Class owner,
            String name,
            String signature) {
        super(arity, flags, owner, name, signature);
    }

    @Override
    public final Object f(Object id, Object previous) {
        long segmentId = ((Number) id).longValue();
        SemaphoreSegment previousSegment = (SemaphoreSegment) previous;
        // Reading the field makes sure SemaphoreSettings is initialized first.
        int initTrigger = SemaphoreSettings.SEGMENT_SIZE;
        return new SemaphoreSegment(segmentId, previousSegment, 0);
    }
}
