// Stand-in for kotlinx Flow: collect is called emit here.
package flow;

import continuations.Continuation;

public interface ValueFlow {
    Object emit(ValueCollector collector, Continuation continuation);
}
