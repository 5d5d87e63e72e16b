// Stand-in for a kotlinx flow transform lambda.
package transforms;

import continuations.Continuation;
import flow.ValueCollector;

public interface Transform {
    Object invoke(ValueCollector collector, Object value, Continuation continuation);
}
