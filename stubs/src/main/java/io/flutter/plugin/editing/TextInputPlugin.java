// Stand-in for Flutter's TextInputPlugin: the view that takes text input, its IME and autofill managers, and
// the current client. Constructing it attaches its method handler to the flutter/textinput PlatformBridge.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import app.platform.PlatformBridge;
import com.google.android.filament.InputTarget;
import java.util.ArrayList;
import text.EditingState;
import text.InputConfiguration;

public final class TextInputPlugin {
    public final View view;
    public final InputMethodManager inputMethodManager;
    public final AutofillManager autofillManager;
    /** The input target (client). */
    public InputTarget inputTarget = new InputTarget(1, 0);
    public InputConfiguration configuration;
    /** The client's autofill configuration; non-null when it takes part in autofill. */
    public Object autofillConfiguration;
    public final Listeners listeners = new Listeners();
    /** Restart of the IME input pending. */
    public boolean restartInputPending;
    /** The locked platform-view input connection. */
    public Object lockedConnection;
    /** The editable's last bounds, in view pixels. */
    public Rect lastClientRect;
    /** The last editing state Flutter sent. */
    public EditingState state;

    public TextInputPlugin(View view, PlatformBridge textInputChannel) {
        this.view = view;
        this.inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // No API check here, while Flutter fetches the AutofillManager only from API 26 and leaves
        // it null below that.
        this.autofillManager = view.getContext().getSystemService(AutofillManager.class);
        textInputChannel.secondary = new bridge.HandlerAdapter(0, this);
    }

    /** Ends the autofill session of the current client. */
    public void notifyViewExited() {
        if (autofillManager != null && autofillConfiguration != null && configuration != null && configuration.autofill != null) {
            autofillManager.notifyViewExited(view, configuration.autofill.uniqueIdentifier.hashCode());
        }
    }

    /** Listeners of the editable (Flutter's ListenableEditingState); removeListener removes one. */
    public static final class Listeners {
        public final ArrayList<Object> listeners = new ArrayList<>();

        public void removeListener(Object listener) {
            listeners.remove(listener);
        }
    }
}
