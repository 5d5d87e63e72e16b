// Stand-in for Flutter's PlatformPlugin: applies flutter/platform requests to the activity's window.
// platformDelegate is the activity when it implements delegate.PlatformDelegate (setFrameworkHandlesBack), else null.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import delegate.PlatformDelegate;
import system.SystemChannel;
import ui.OverlayStyle;

public final class PlatformPlugin {
    /** Flutter's DEFAULT_SYSTEM_UI: layout stable and fullscreen. */
    public static final int DEFAULT_SYSTEM_UI = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    public final Activity activity;
    public final SystemChannel channel;
    public final PlatformDelegate platformDelegate;
    public int enabledOverlays = DEFAULT_SYSTEM_UI;
    public OverlayStyle currentStyle;

    public PlatformPlugin(Activity activity, SystemChannel channel) {
        this.activity = activity;
        this.channel = channel;
        this.platformDelegate = activity instanceof PlatformDelegate ? (PlatformDelegate) activity : null;
        channel.handler = new PlatformMessageHandler(this);
    }

    /** Re-applies the visibility flags, then the last overlay style. */
    public void updateSystemUiOverlays() {
        activity.getWindow().getDecorView().setSystemUiVisibility(enabledOverlays);
        if (currentStyle != null) {
            setSystemChromeSystemUIOverlayStyle(currentStyle);
        }
    }

    /** Bar colours, icon brightness and contrast on the window. */
    public void setSystemChromeSystemUIOverlayStyle(OverlayStyle style) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Nothing here checks the API level; Flutter skips each setting below the level that
        // introduced it.
        int flags = decor.getSystemUiVisibility();
        if (style.statusBarDarkIcons != null) {
            flags = style.statusBarDarkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (style.navigationBarDarkIcons != null) {
            flags = style.navigationBarDarkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
        // Flutter first adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clears the translucent bar
        // flags; this stub leaves the window flags alone.
        if (style.statusBarColor != null) {
            window.setStatusBarColor(style.statusBarColor);
        }
        if (style.statusBarContrastEnforced != null) {
            window.setStatusBarContrastEnforced(style.statusBarContrastEnforced);
        }
        if (style.navigationBarColor != null) {
            window.setNavigationBarColor(style.navigationBarColor);
        }
        if (style.navigationBarDividerColor != null) {
            window.setNavigationBarDividerColor(style.navigationBarDividerColor);
        }
        if (style.navigationBarContrastEnforced != null) {
            window.setNavigationBarContrastEnforced(style.navigationBarContrastEnforced);
        }
        currentStyle = style;
    }
}
