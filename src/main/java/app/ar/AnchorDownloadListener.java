/*
 * Handles the callback for an anchor fetched from the cloud. On the UI thread it reports an error
 * state to Flutter as "onError". Otherwise it sends the anchor's pose and cloud id on the anchor
 * channel, and once Flutter replies with a name it stores the anchor, an empty node list and its
 * pose matrix under that name.
 */
package app.ar;

import com.google.ar.core.Anchor;

import java.util.ArrayList;
import java.util.HashMap;

import channels.MethodChannelResult;
import geometry.PoseConverter;

/**
 * Receives a resolved cloud anchor: Flutter gets "onAnchorDownloadSuccess" {type, transformation,
 * cloudanchorid} and answers with the name the anchor is then kept under.
 */
public final class AnchorDownloadListener implements AnchorCallback {
    public final AndroidARView view;

    public AnchorDownloadListener(AndroidARView view) {
        this.view = view;
    }

    @Override
    public void onAnchor(String name, Anchor anchor) {
        // Channel calls and the view's anchor maps are reached on the UI thread, not on the thread
        // the callback arrives on.
        view.activity.runOnUiThread(() -> {
            Anchor.CloudAnchorState state = anchor.getCloudAnchorState();
            if (state.isError()) {
                view.channel.invokeMethod("onError", kotlin.collections.CollectionsKt.listOf("Error downloading anchor, state " + state));
                return;
            }
            HashMap<String, Object> args = new HashMap<>();
            args.put("type", 0);
            args.put("transformation", PoseConverter.toArray(anchor.getPose()));
            args.put("cloudanchorid", anchor.getCloudAnchorId());
            view.anchorChannel.invokeMethod("onAnchorDownloadSuccess", args, new MethodChannelResult() {
                @Override
                public void onSuccess(Object result) {
                    // Any reply is turned into a string, so a null reply registers the anchor
                    // under "null".
                    String anchorName = String.valueOf(result);
                    float[] matrix = new float[16];
                    anchor.getPose().toMatrix(matrix, 0);
                    view.anchors.put(anchorName, anchor);
                    // putIfAbsent keeps the nodes already listed when a name is reused, while the
                    // anchor and its matrix are replaced.
                    view.anchorNodes.putIfAbsent(anchorName, new ArrayList());
                    view.transforms.put(anchorName, matrix);
                }

                @Override
                public void onErrorWithDetails(String code, String message, Object details) {
                    view.channel.invokeMethod("onError", kotlin.collections.CollectionsKt.listOf("Error while registering downloaded anchor at the AR Flutter plugin: " + message));
                }

                @Override
                public void onFailure() {
                    onErrorWithDetails(null, "not implemented", null);
                }
            });
        });
    }
}
