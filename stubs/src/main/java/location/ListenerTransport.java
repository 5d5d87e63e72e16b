// Stand-in for Play services' location listener transport.
package location;

import app.plugin.ListenerHandle;

public final class ListenerTransport {
    public final ListenerHandle handle;

    public ListenerTransport(ListenerHandle handle) {
        this.handle = handle;
    }
}
