// Stand-in for datatransport's EventStoreConfig.
package j4;

public class Limit {
    public int maxLoadCount = 200;
}
