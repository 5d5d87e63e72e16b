// Stand-in for media3's state-change notification: the new state of a holder.
package o0;

public class StateChangeNotification implements Runnable {
    public final StateHolder holder;
    public final Object state;
    public final int kind;

    public StateChangeNotification(StateHolder holder, Object state, int kind) {
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The holder's listeners are not part of this app; the new state is already stored.
    }
}
