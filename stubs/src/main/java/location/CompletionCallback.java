// Stand-in for Play services' location completion callback.
package location;

import tasks.TaskCompletionSource;

public final class CompletionCallback {
    public final TaskCompletionSource source;
    public final ListenerTransport transport;

    public CompletionCallback(TaskCompletionSource source, ListenerTransport transport) {
        this.source = source;
        this.transport = transport;
    }
}
