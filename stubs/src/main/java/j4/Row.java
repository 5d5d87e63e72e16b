// Stand-in for datatransport's PersistedEvent.
package j4;

public final class Row {
    public final long id;
    public final c4.Query query;
    public final app.plugin.Lookup record;

    public Row(long id, c4.Query query, app.plugin.Lookup record) {
        this.id = id;
        this.query = query;
        this.record = record;
    }
}
