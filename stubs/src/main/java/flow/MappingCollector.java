// Stand-in for a kotlinx Flow.map collector: hands each value on to the downstream collector.
package flow;

import continuations.Continuation;

public final class MappingCollector implements ValueCollector {
    public final int kind;
    public final ValueCollector downstream;

    public MappingCollector(int kind, ValueCollector downstream) {
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Passes the value on unchanged, where Flow.map would transform it first.
        return downstream.emit(value, continuation);
    }
}
