// Stand-in for kotlinx.coroutines.Waiter (renamed): only the members this app calls.
package bb;

public interface Waiter {
    void invokeOnCancellation(gb.Segment segment, int index);
}
