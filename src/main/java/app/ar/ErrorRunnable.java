/*
 * Sends a captured exception to the platform channel on whatever thread runs it. Kind 0 reports a
 * model loading error. Any other kind logs an image-tracking setup error, reports it through
 * onError, and also sends onImageTrackingConfigured with success set to false.
 */
package app.ar;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

import channels.MethodChannel;

public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final AndroidARView owner;
    public final Exception error;

    public ErrorRunnable(AndroidARView owner, Exception error, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.channel.invokeMethod("onError", kotlin.collections.CollectionsKt.listOf("Error loading model: " + error.getMessage()), null);
                return;
            default:
                Exception e = this.error;
                Log.e("AndroidARView", "Error setting up image tracking: " + e.getMessage());
                MethodChannel channel = owner.channel;
                channel.invokeMethod("onError", kotlin.collections.CollectionsKt.listOf("Error setting up image tracking: " + e.getMessage()), null);
                Map result = Collections.singletonMap("success", Boolean.FALSE);
                channel.invokeMethod("onImageTrackingConfigured", result, null);
        }
    }
}
