// Stand-in for datatransport's EventStoreConfig (renamed).
package j4;

public class Limit {
    public int maxLoadCount = 200;
}
