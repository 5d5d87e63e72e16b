// Stand-in for Flutter's ProcessTextPlugin handler (kind 19, flutter/processtext); other kinds forward video events to sink.
package loading;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import app.platform.PlatformBridge;
import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodChannelResult;
import java.util.HashMap;

public final class EventForwarder implements MethodCallHandler {
    public final int kind;
    public final Object owner;
    /** The video event sink (channels.EventStreamSink). */
    public Object sink;

    public EventForwarder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannelResult result) {
        PackageManager packageManager = (PackageManager) ((PlatformBridge) owner).primary;
        switch (call.method) {
            case "ProcessText.queryTextActions": {
                Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
                HashMap<String, String> actions = new HashMap<>();
                for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                    actions.put(info.activityInfo.name, String.valueOf(info.loadLabel(packageManager)));
                }
                result.onSuccess(actions);
                return;
            }
            case "ProcessText.processTextAction":
                // Only the PackageManager is kept, so there is no activity to start the action from.
                result.onErrorWithDetails("error", "Plugin not bound to an Activity", null);
                return;
            default:
                result.onFailure();
        }
    }
}
