package app.plugin;

import java.util.concurrent.atomic.AtomicReference;

/** Unidentified R8-merged source of TaskRunnable 1: S holds the value that y derives from an item. */
public class x {
    public final AtomicReference<Object> S = new AtomicReference<>();
    public Object M;

    /** The derivation is not part of this program. */
    public Object y(r6.a_2 item, Object state, int flags) {
        throw new UnsupportedOperationException("unidentified derivation");
    }
}
