// Stand-in for kotlinx.coroutines.internal.Segment: only the members this app calls.
package gb;

public abstract class Segment {
    public final long id;
    public final Segment prev;

    /**
     * The pointers argument is ignored, where kotlinx keeps it as a count.
     */
    protected Segment(long id, Segment prev, int pointers) {
        this.id = id;
        this.prev = prev;
    }
}
