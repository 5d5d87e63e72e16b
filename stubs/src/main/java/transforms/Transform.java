// Stand-in for a kotlinx flow transform lambda (renamed).
package transforms;

import continuations.Continuation;
import flow.ValueCollector;

public interface Transform {
    Object invoke(ValueCollector collector, Object value, Continuation continuation);
}
