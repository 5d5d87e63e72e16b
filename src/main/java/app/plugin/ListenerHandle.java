/*
 * getHolder reads holder under the handle's own lock and casts it, so any non-HeldListener value
 * stored there throws ClassCastException.
 */
package app.plugin;

import handlers.HeldListener;

/** Location listener registration handle: the holder it currently points at. */
public final class ListenerHandle {
    public Object holder;

    public ListenerHandle(HeldListener holder) {
        this.holder = holder;
    }

    public synchronized HeldListener getHolder() {
        return (HeldListener) holder;
    }
}
