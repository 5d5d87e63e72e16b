// Stand-in for datatransport's Uploader: its event stores.
package i4;

public class MigrationHelper {
    public j4.Serializer store;
    public j4.Serializer eventStore;
}
