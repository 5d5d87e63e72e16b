/*
 * Exposes segment creation as a two-argument function object. INSTANCE is built once, and each
 * invoke returns a fresh SemaphoreSegment with the given id, the previous segment and zero
 * pointers.
 */
package jb;

import kotlin.jvm.functions.Function2;

public final class CreateSegmentFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    /**
     * A single shared instance; invoke converts its first argument to a long and builds a new
     * SemaphoreSegment after the previous one.
     */
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, 1, SemaphoreSettings.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;");

    /**
     * flags comes second here but last in the call to the superclass.
     */
    public CreateSegmentFunction(
            int arity,
            int flags,
            Class owner,
            String name,
            String signature) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        // id must be a Number, and previous a SemaphoreSegment or null, or the casts throw
        // ClassCastException.
        long segmentId = ((Number) id).longValue();
        SemaphoreSegment previousSegment = (SemaphoreSegment) previous;
        // Reading the field makes sure SemaphoreSettings is initialized first.
        int initTrigger = SemaphoreSettings.SEGMENT_SIZE;
        return new SemaphoreSegment(segmentId, previousSegment, 0);
    }
}
