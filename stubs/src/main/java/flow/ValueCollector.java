// Stand-in for kotlinx FlowCollector.
package flow;

import continuations.Continuation;

public interface ValueCollector {
    Object emit(Object value, Continuation continuation);
}
