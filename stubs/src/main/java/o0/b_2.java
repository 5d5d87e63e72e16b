// Stand-in for media3's state-change notification: the new state of a holder.
package o0;

public class b_2 implements Runnable {
    public final c_2 holder;
    public final Object state;
    public final int kind;

    public b_2(c_2 holder, Object state, int kind) {
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The holder's listeners are not part of this app; the new state is already stored.
    }
}
