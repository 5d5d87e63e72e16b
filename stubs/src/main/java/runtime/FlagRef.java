// Stand-in for Kotlin's Ref.BooleanRef (renamed).
package runtime;

public final class FlagRef {
    public boolean element;
}
