// Stand-in for Flutter's KeyboardManager.Responder.
package keyboard;

import android.view.KeyEvent;
import app.storage.PendingCallback;

public interface KeyEventResponder {
    void handleEvent(KeyEvent keyEvent, PendingCallback callback);
}
