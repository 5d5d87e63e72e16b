// Stand-in for Play services' ListenerHolder: the listener and its key.
package handlers;

public final class HeldListener {
    public final Object listener;
    public Object key;

    public HeldListener(Object listener, Object key) {
        this.listener = listener;
        this.key = key;
    }
}
