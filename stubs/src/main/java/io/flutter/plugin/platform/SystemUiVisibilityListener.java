// Stand-in for PlatformPlugin's system UI listener: tells Flutter whether the overlays (status bar) show.
package io.flutter.plugin.platform;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final PlatformPlugin plugin;
    public final View view;

    public SystemUiVisibilityListener(PlatformPlugin plugin, View view) {
        this.plugin = plugin;
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        view.post(() -> plugin.channel.systemChromeChanged((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0));
    }
}
