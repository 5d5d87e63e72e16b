// Stand-in for kotlinx.coroutines.Waiter (renamed): only the members this app calls.
package bb;

public interface l1_2 {
    void a(gb.s_2 segment, int index);
}
