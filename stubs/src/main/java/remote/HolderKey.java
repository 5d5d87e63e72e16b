// Stand-in for Play services' ListenerHolder.ListenerKey.
package remote;

public final class HolderKey {
    public final Object listener;
    public final String type;

    public HolderKey(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    public String toIdString() {
        return type + "@" + System.identityHashCode(listener);
    }
}
