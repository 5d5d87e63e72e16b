// Stand-in for datatransport's TransportContext.Builder.
package a4;

public final class QueryBuilder {
    public String backendName;
    public z3.Priority priority;
    public byte[] extras;

    public QueryBuilder setBackend(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        backendName = name;
        return this;
    }

    public c4.Query build() {
        if (backendName == null || priority == null) {
            // Names both properties even when one is set, unlike AutoValue's builder, which lists
            // only the missing ones.
            throw new IllegalStateException("Missing required properties: backendName priority");
        }
        return new c4.Query(backendName, extras, priority);
    }
}
