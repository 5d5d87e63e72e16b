/*
 * value is an AtomicReference shared by whoever holds this source, while state is a plain field;
 * derive as written throws UnsupportedOperationException whatever its arguments.
 */
package app.plugin;

import java.util.concurrent.atomic.AtomicReference;

/** Source of TaskRunnable 1: value holds what derive makes from an item and the current state. */
public class DerivedValueSource {
    public final AtomicReference<Object> value = new AtomicReference<>();
    public Object state;

    /** The derivation is not part of this program. */
    public Object derive(r6.Item item, Object state, int flags) {
        throw new UnsupportedOperationException("derivation not available");
    }
}
