// Stand-in for Flutter's PlatformChannel: "flutter/platform" (JSON), parsed by PluginHandler 19; handler is
// the PlatformPlugin's message handler (io.flutter.plugin.platform.PlatformMessageHandler), set by io.flutter.plugin.platform.PlatformPlugin.
package system;

import android.content.pm.ActivityInfo;
import app.plugin.PluginHandler;
import channels.JsonMethodCodec;
import channels.MethodChannel;
import java.util.ArrayList;
import java.util.Collections;
import messaging.BinaryMessenger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import util.Util;

public final class SystemChannel {
    public final MethodChannel channel;
    public Object handler;

    public SystemChannel(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, "flutter/platform", JsonMethodCodec.INSTANCE);
        channel.setMethodCallHandler(new PluginHandler(19, this));
    }

    /** Tells Flutter whether the system overlays are showing. */
    public void systemChromeChanged(boolean overlaysAreVisible) {
        channel.invokeMethod("SystemChrome.systemUIChange", Collections.singletonList(overlaysAreVisible));
    }

    /** SystemUiMode: 1 leanBack, 2 immersive, 3 immersiveSticky, 4 edgeToEdge. */
    public static int decodeSystemUiMode(SystemChannel channel, String value) throws JSONException, NoSuchFieldException {
        return Util.indexOf(new String[] {"SystemUiMode.leanBack", "SystemUiMode.immersive", "SystemUiMode.immersiveSticky", "SystemUiMode.edgeToEdge"}, value, "SystemUiMode");
    }

    /** SystemUiOverlay list: 1 top (status bar), 2 bottom (navigation bar). */
    public static ArrayList decodeOverlays(SystemChannel channel, JSONArray values) throws JSONException, NoSuchFieldException {
        ArrayList overlays = new ArrayList();
        for (int i = 0; i < values.length(); i++) {
            overlays.add(Util.indexOf(new String[] {"SystemUiOverlay.top", "SystemUiOverlay.bottom"}, values.getString(i), "SystemUiOverlay"));
        }
        return overlays;
    }

    /** DeviceOrientation list to an ActivityInfo screen orientation, as Flutter's PlatformChannel does. */
    public static int decodeOrientations(SystemChannel channel, JSONArray values) throws JSONException, NoSuchFieldException {
        int[] bits = {1, 4, 2, 8};
        int requested = 0;
        int first = 0;
        for (int i = 0; i < values.length(); i++) {
            requested |= bits[Util.indexOf(new String[] {"DeviceOrientation.portraitUp", "DeviceOrientation.portraitDown", "DeviceOrientation.landscapeLeft", "DeviceOrientation.landscapeRight"}, values.getString(i), "DeviceOrientation") - 1];
            if (first == 0) {
                first = requested;
            }
        }
        switch (requested) {
            case 0: return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            case 1: return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case 2: return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case 4: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case 5: return ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
            case 8: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            case 10: return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
            case 15: return ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
            // Flutter's PlatformChannel maps mask 11 (portraitUp plus both landscapes) to
            // SCREEN_ORIENTATION_USER, but this stub has no case 11, so that mask falls here and
            // takes the first requested orientation: [portraitUp, landscapeLeft, landscapeRight]
            // gives 1|2|8 = 11 with first 1, so PORTRAIT.
            default:
                // A mix that Android cannot express: the first requested orientation wins.
                return first == 2 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : first == 4 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        : first == 8 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    public static ui.OverlayStyle decodeOverlayStyle(SystemChannel channel, JSONObject json) throws JSONException, NoSuchFieldException {
        ui.OverlayStyle style = new ui.OverlayStyle();
        style.statusBarDarkIcons = darkIcons(json, "statusBarIconBrightness");
        style.statusBarColor = json.isNull("statusBarColor") ? null : json.getInt("statusBarColor");
        style.statusBarContrastEnforced = json.isNull("systemStatusBarContrastEnforced") ? null : json.getBoolean("systemStatusBarContrastEnforced");
        style.navigationBarDarkIcons = darkIcons(json, "systemNavigationBarIconBrightness");
        style.navigationBarColor = json.isNull("systemNavigationBarColor") ? null : json.getInt("systemNavigationBarColor");
        style.navigationBarDividerColor = json.isNull("systemNavigationBarDividerColor") ? null : json.getInt("systemNavigationBarDividerColor");
        style.navigationBarContrastEnforced = json.isNull("systemNavigationBarContrastEnforced") ? null : json.getBoolean("systemNavigationBarContrastEnforced");
        return style;
    }

    private static Boolean darkIcons(JSONObject json, String key) throws JSONException, NoSuchFieldException {
        return json.isNull(key) ? null : Util.indexOf(new String[] {"Brightness.dark", "Brightness.light"}, json.getString(key), "Brightness") == 1;
    }
}
