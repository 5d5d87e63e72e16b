// Stand-in for Flutter's PlatformViewsChannel2 handler (flutter/platform_views_2) and the holder of the key event channel.
package embedding;

import android.util.Log;
import app.platform.PlatformBridge;
import base.FlutterEngine;
import channels.JsonMessageCodec;
import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodChannel;
import channels.MethodChannelResult;
import io.flutter.plugin.platform.PlatformView;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import message.BaseCodec;
import messaging.BinaryMessenger;
import messaging.MessageSender;
import platformviews.PlatformViewFactory;

public final class ChannelHolder implements MethodCallHandler {
    /** The platform-views role's PlatformBridge (variant 23); its primary is the channel. */
    public final PlatformBridge owner;
    /** The key responder's flutter/keyevent channel (a MessageSender). */
    public Object channel;
    /** Created platform views by id. */
    public final Map<Integer, PlatformView> views = new HashMap<>();

    public ChannelHolder(PlatformBridge owner) {
        this.owner = owner;
    }

    public ChannelHolder(BinaryMessenger messenger) {
        this.owner = null;
        this.channel = new MessageSender(messenger, "flutter/keyevent", JsonMessageCodec.INSTANCE);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannelResult result) {
        switch (call.method) {
            case "create": {
                FlutterEngine engine = (FlutterEngine) ((MethodChannel) owner.primary).messenger;
                int id = ((Number) call.argument("id")).intValue();
                String viewType = (String) call.argument("viewType");
                Object params = call.argument("params");
                if (params instanceof byte[]) {
                    // Decodes with one fixed codec for every view type, while Flutter decodes
                    // creation params with the codec the view's factory supplies.
                    params = BaseCodec.INSTANCE.decodeMessage(ByteBuffer.wrap((byte[]) params));
                }
                PlatformViewFactory factory = engine.registry.getFactory(viewType);
                if (factory == null) {
                    result.onErrorWithDetails("error", "Trying to create a platform view of unregistered type: " + viewType, null);
                } else if (views.containsKey(id)) {
                    result.onErrorWithDetails("error", "Trying to create an already created platform view, view id: " + id, null);
                } else {
                    // Stores the view without asking for its Android view; Flutter fails the call
                    // when getView() returns null.
                    views.put(id, factory.create(engine.activity, id, params));
                    result.onSuccess(null);
                }
                return;
            }
            case "dispose": {
                int id = ((Number) call.argument("id")).intValue();
                PlatformView view = views.remove(id);
                if (view != null) {
                    view.dispose();
                } else {
                    Log.e("PlatformViewsController2", "Disposing unknown platform view with id: " + id);
                }
                result.onSuccess(null);
                return;
            }
            default:
                result.onFailure();
        }
    }
}
