// Stand-in for kotlinx.coroutines.Waiter: only the members this app calls.
package bb;

public interface Waiter {
    void invokeOnCancellation(gb.Segment segment, int index);
}
