// Stand-in for Play services' GoogleApi as Firebase Messaging's RPC uses it: there is no Play services backend.
package u4;

public class ApiClient {
    public Object execute(int method, Object call) {
        throw new UnsupportedOperationException("Google Play services are not available");
    }
}
