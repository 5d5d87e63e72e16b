// Stand-in for Play services' BaseGmsClient: its service binder proxy (none without Play services).
package gms;

public class BaseClient {
    public Object service;

    public Object getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
