// Stand-in for datatransport's TransportContext.
package c4;

public final class Query {
    public final String backendName;
    public final byte[] extras;
    public final z3.Priority priority;

    public Query(String backendName, byte[] extras, z3.Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static a4.QueryBuilder builder() {
        a4.QueryBuilder builder = new a4.QueryBuilder();
        builder.priority = z3.Priority.DEFAULT;
        return builder;
    }
}
