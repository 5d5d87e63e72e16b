// Stand-in for a kotlinx flow operator's collector: hands each value to the transform with the downstream collector.
package flow;

import continuations.Continuation;
import runtime.FlagRef;
import transforms.Transform;

public final class ForwardingCollector implements ValueCollector {
    public final FlagRef done;
    public final ValueCollector downstream;
    public final Transform transform;

    public ForwardingCollector(FlagRef done, ValueCollector downstream, Transform transform) {
        this.done = done;
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return transform.invoke(downstream, value, continuation);
    }
}
