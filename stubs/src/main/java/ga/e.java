// Stand-in for Kotlin's kotlin.Result (renamed): the box holds a value or a ga.Failure.
package ga;

public final class e {
    public final Object p;

    public e(Object p) {
        this.p = p;
    }
}
