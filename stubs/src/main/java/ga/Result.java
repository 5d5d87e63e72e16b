// Stand-in for Kotlin's kotlin.Result: the box holds a value or a ga.Failure.
package ga;

public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
