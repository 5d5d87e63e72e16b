// Stand-in for datatransport's SQLiteEventStore.Function.
package j4;

public interface Fetcher {
    Object apply(Object value);
}
