// Stand-in for a kotlinx shared flow (emits nothing here) and a message handler's owner: source is its BasicMessageChannel.
package registry;

import continuations.Continuation;
import flow.ValueCollector;

public class SharedSource {
    public Object source;

    public Object emit(ValueCollector collector, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
