// Stand-in for kotlinx.coroutines.internal.Segment (renamed): only the members this app calls.
package gb;

public abstract class s_2 {
    public final long id;
    public final s_2 prev;

    protected s_2(long id, s_2 prev, int pointers) {
        this.id = id;
        this.prev = prev;
    }
}
