// Stand-in for datatransport's SQLiteEventStore.Function (renamed).
package j4;

public interface Fetcher {
    Object apply(Object value);
}
