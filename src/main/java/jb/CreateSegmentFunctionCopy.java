/*
 * Offers the same segment factory as a separate type with its own shared INSTANCE. Each invoke
 * makes a new SemaphoreSegment linked to the one before it, with zero pointers.
 */
package jb;

import kotlin.jvm.functions.Function2;

public final class CreateSegmentFunctionCopy extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    /**
     * Behaves the same as CreateSegmentFunction.INSTANCE: a shared instance whose invoke builds a new
     * SemaphoreSegment from a long and the previous SemaphoreSegment.
     */
    public static final CreateSegmentFunctionCopy INSTANCE = new CreateSegmentFunctionCopy(2, 1, SemaphoreSettings.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;");

    /**
     * Reorders its arguments for the superclass, moving flags from second to last.
     */
    public CreateSegmentFunctionCopy(
            int arity,
            int flags,
            Class owner,
            String name,
            String signature) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        // Any Number is accepted and narrowed with longValue(), so a Double id loses its fraction.
        long segmentId = ((Number) id).longValue();
        SemaphoreSegment previousSegment = (SemaphoreSegment) previous;
        // Reading the field makes sure SemaphoreSettings is initialized first.
        int initTrigger = SemaphoreSettings.SEGMENT_SIZE;
        return new SemaphoreSegment(segmentId, previousSegment, 0);
    }
}
