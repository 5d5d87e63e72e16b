// Stand-in for Play services' RemoteCall: runs against the client and completes the task source.
package remote;

public interface RemoteOperation {
    void accept(Object client, Object taskSource);
}
