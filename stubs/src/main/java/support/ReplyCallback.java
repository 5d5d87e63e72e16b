// Stand-in for Flutter's key event reply chain: kind 16 reads "handled" from the framework reply, kind 6 tells the key callback.
package support;

import app.storage.PendingCallback;
import java.util.Map;
import org.json.JSONObject;

public final class ReplyCallback {
    public final int kind;
    public final Object target;

    public ReplyCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void reply(Object message) {
        if (kind == 16) {
            boolean handled = message instanceof JSONObject ? ((JSONObject) message).optBoolean("handled")
                    : message instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) message).get("handled"));
            ((ReplyCallback) target).reply(handled);
        } else {
            ((PendingCallback) target).onHandled(Boolean.TRUE.equals(message));
        }
    }
}
