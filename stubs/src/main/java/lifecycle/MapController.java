// Stand-in for Play services' DeferredLifecycleHelper: queues lifecycle steps until the delegate exists.
package lifecycle;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.LinkedList;

public abstract class MapController {
    /** A queued lifecycle step; state: 1 create, 4 start, 5 resume. */
    public interface Op {
        int state();

        void run(MapHandle handle);
    }

    /** The delegate (a MapHandle) once created, else null. */
    public Object handle;
    private final LinkedList<Op> pending = new LinkedList<>();

    protected abstract void createDelegate();

    protected void delegateCreated(MapHandle delegate) {
        handle = delegate;
        while (!pending.isEmpty()) {
            pending.removeFirst().run(delegate);
        }
    }

    public void request(Bundle savedState, Op op) {
        if (handle != null) {
            op.run((MapHandle) handle);
            return;
        }
        pending.add(op);
        createDelegate();
    }

    /** Drops queued steps at or above the given state (the host left that state before the delegate came). */
    public void dropPendingActions(int state) {
        while (!pending.isEmpty() && pending.getLast().state() >= state) {
            pending.removeLast();
        }
    }

    public static void reportUnavailable(FrameLayout view) {
        // A fixed English message here; Play services shows a localized one and, when the error is
        // resolvable, a button.
        TextView message = new TextView(view.getContext());
        message.setText("Google Play services is not available.");
        view.addView(message);
    }
}
