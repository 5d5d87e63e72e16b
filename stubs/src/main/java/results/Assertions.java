// Stand-in for Kotlin's kotlin.ResultKt: only the members this app calls.
package results;

public final class Assertions {
    private Assertions() {}

    /** throwOnFailure: rethrows the exception of a ga.Failure result; success values pass. */
    public static void throwOnFailure(Object result) {
        if (result instanceof ga.Failure) {
            Assertions.<RuntimeException>sneakyThrow(((ga.Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
