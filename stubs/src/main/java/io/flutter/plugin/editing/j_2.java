// Stand-in for Flutter's TextInputPlugin: the view that takes text input, its IME and autofill managers, and
// the current client. Constructing it attaches its method handler to the flutter/textinput PlatformBridge.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import app.platform.PlatformBridge;
import com.google.android.filament.g_2;
import java.util.ArrayList;
import text.EditingState;
import text.InputConfiguration;

public final class j_2 {
    public final View a;
    public final InputMethodManager b;
    public final AutofillManager c;
    /** The input target (client). */
    public g_2 e = new g_2(1, 0);
    public InputConfiguration f;
    /** The client's autofill configuration; non-null when it takes part in autofill. */
    public Object g;
    public final Listeners h = new Listeners();
    /** Restart of the IME input pending. */
    public boolean i;
    /** The locked platform-view input connection. */
    public Object j;
    /** The editable's last bounds, in view pixels. */
    public Rect m;
    /** The last editing state Flutter sent. */
    public EditingState state;

    public j_2(View view, PlatformBridge textInputChannel) {
        this.a = view;
        this.b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.c = view.getContext().getSystemService(AutofillManager.class);
        textInputChannel.secondary = new bridge.HandlerAdapter(0, this);
    }

    /** notifyViewExited: ends the autofill session of the current client. */
    public void d() {
        if (c != null && g != null && f != null && f.autofill != null) {
            c.notifyViewExited(a, f.autofill.uniqueIdentifier.hashCode());
        }
    }

    /** Listeners of the editable (Flutter's ListenableEditingState); e removes one. */
    public static final class Listeners {
        public final ArrayList<Object> listeners = new ArrayList<>();

        public void e(Object listener) {
            listeners.remove(listener);
        }
    }
}
