// Stand-in for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl (renamed): only the members this app calls.
package ta;

public abstract class g_2 {
    public final int arity;
    public final int flags;
    public final Class owner;
    public final String name;
    public final String signature;

    public g_2(int arity, int flags, Class owner, String name, String signature) {
        this.arity = arity;
        this.flags = flags;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "function " + name + " (Kotlin reflection is not available)";
    }
}
