// Stand-in for kotlinx.coroutines' Function2 lambdas, in one class: only the kinds this app uses.
package bb;

public final class FoldOperation implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public FoldOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (kind == 7) { // CombinedContext.toString: "e1, e2, ..."
            String acc = (String) first;
            return acc.isEmpty() ? String.valueOf(second) : acc + ", " + second;
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
