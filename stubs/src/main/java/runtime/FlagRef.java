// Stand-in for Kotlin's Ref.BooleanRef.
package runtime;

public final class FlagRef {
    public boolean element;
}
