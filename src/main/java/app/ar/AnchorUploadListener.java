/*
 * Handles the callback for an anchor whose cloud hosting has finished. On the UI thread an error
 * state becomes an "onError" call; otherwise the hosted anchor takes over the name in the view's
 * anchor map and Flutter is sent its cloud id.
 */
package app.ar;

import com.google.ar.core.Anchor;

import java.util.HashMap;

/**
 * Receives a hosted anchor once its cloud task ends: on success the hosted anchor replaces the
 * local one under the same name and Flutter gets "onCloudAnchorUploaded" {name, cloudanchorid}.
 */
public final class AnchorUploadListener implements AnchorCallback {
    public final AndroidARView view;

    public AnchorUploadListener(AndroidARView view) {
        this.view = view;
    }

    @Override
    public void onAnchor(String name, Anchor anchor) {
        view.activity.runOnUiThread(() -> {
            Anchor.CloudAnchorState state = anchor.getCloudAnchorState();
            if (state.isError()) {
                view.channel.invokeMethod("onError", kotlin.collections.CollectionsKt.listOf("Error uploading anchor, state " + state));
                return;
            }
            Anchor old = view.anchors.put(name, anchor);
            // The replaced local anchor is detached so ARCore stops tracking it, unless it is the
            // very same object.
            if (old != null && old != anchor) {
                old.detach();
            }
            HashMap<String, Object> args = new HashMap<>();
            args.put("name", name);
            args.put("cloudanchorid", anchor.getCloudAnchorId());
            view.anchorChannel.invokeMethod("onCloudAnchorUploaded", args);
        });
    }
}
