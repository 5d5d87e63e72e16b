// Stand-in for Flutter's RestorationChannel ("flutter/restoration", standard codec; calls parsed by PluginHandler 20).
// loading = wait for the engine's restoration data; loaded = the engine has provided it.
package secure;

import app.plugin.PluginHandler;
import channels.BinaryMethodCodec;
import channels.MethodChannel;
import channels.MethodChannelResult;
import java.util.HashMap;
import messaging.BinaryMessenger;

public final class SecureStore {
    public final MethodChannel channel;
    public Object data;
    public boolean readRequested;
    public boolean loaded;
    public final boolean loading;
    public MethodChannelResult pendingResult;

    public SecureStore(BinaryMessenger messenger, boolean waitForRestorationData) {
        this.loading = waitForRestorationData;
        channel = new MethodChannel(messenger, "flutter/restoration", BinaryMethodCodec.INSTANCE);
        channel.setMethodCallHandler(new PluginHandler(20, this));
    }

    /** The reply to "get": {enabled: true, data}. */
    public static HashMap decode(byte[] data) {
        HashMap packaged = new HashMap();
        packaged.put("enabled", true);
        packaged.put("data", data);
        return packaged;
    }

    /** The engine's restoration data: answers a waiting "get", or pushes it when Flutter already read. */
    public void setRestorationData(byte[] restorationData) {
        loaded = true;
        if (pendingResult != null) {
            pendingResult.onSuccess(decode(restorationData));
            pendingResult = null;
            data = restorationData;
        } else if (readRequested) {
            // Leaves data unchanged after a push; Flutter's RestorationChannel stores the new data
            // once the "push" call succeeds.
            channel.invokeMethod("push", decode(restorationData));
        } else {
            data = restorationData;
        }
    }
}
