// Stand-in for Flutter's PlatformChannel.PlatformMessageHandler as PlatformPlugin implements it; plugin is the PlatformPlugin.
package io.flutter.plugin.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.HapticFeedbackConstants;
import android.view.View;
import java.util.ArrayList;
import text.ClipboardFormat;

public final class PlatformMessageHandler {
    public final PlatformPlugin plugin;

    public PlatformMessageHandler(PlatformPlugin plugin) {
        this.plugin = plugin;
    }

    /** type: 1 standard, 2 light, 3 medium, 4 heavy impact, 5 selection click. */
    public void vibrateHapticFeedback(int type) {
        int[] constants = {HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.CONTEXT_CLICK, HapticFeedbackConstants.CLOCK_TICK};
        plugin.activity.getWindow().getDecorView().performHapticFeedback(constants[type - 1]);
    }

    /** mode: 1 leanBack, 2 immersive, 3 immersiveSticky, 4 edgeToEdge. */
    public void showSystemUiMode(int mode) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Mode 4 is applied at any API level here; Flutter applies edge-to-edge only from API 29
        // and otherwise returns without changing the flags.
        if (mode != 4) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | (mode == 2 ? View.SYSTEM_UI_FLAG_IMMERSIVE : mode == 3 ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : 0);
        }
        plugin.enabledOverlays = flags;
        plugin.updateSystemUiOverlays();
    }

    /** Overlay 1 shows the status bar, 2 the navigation bar; an empty list hides both. */
    public void showSystemOverlays(ArrayList overlays) {
        int flags = PlatformPlugin.DEFAULT_SYSTEM_UI | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        for (Object overlay : overlays) {
            flags &= (Integer) overlay == 1 ? ~View.SYSTEM_UI_FLAG_FULLSCREEN : ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        plugin.enabledOverlays = flags;
        plugin.updateSystemUiOverlays();
    }

    /** The first clip item's text, or a content URI's data read as text; null if none. */
    public CharSequence getClipboardData(ClipboardFormat format) {
        // format is ignored here; Flutter returns text only when the format is null or plain text.
        Context activity = plugin.activity;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip() : null;
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        ClipData.Item item = clip.getItemAt(0);
        Uri uri = item.getUri();
        if (item.getText() == null && uri != null && "content".equals(uri.getScheme())) {
            return item.coerceToText(activity);
        }
        return item.getText();
    }
}
