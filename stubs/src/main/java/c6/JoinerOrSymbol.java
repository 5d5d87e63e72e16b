// Stand-in for kotlinx.coroutines.internal.Symbol (kind 1) and a Guava Joiner (kind 0) in one class: only the members this app calls.
package c6;

import java.util.List;

public final class JoinerOrSymbol {
    public final Object value;
    public final int kind;

    public JoinerOrSymbol(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /** Joiner.join: the parts' strings separated by value. */
    public String join(List parts) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            // Null parts become "null" here; Guava's Joiner throws NullPointerException for them.
            joined.append(i == 0 ? "" : value).append(parts.get(i));
        }
        return joined.toString();
    }

    @Override
    public String toString() {
        return kind == 1 ? "<" + value + ">" : super.toString();
    }
}
