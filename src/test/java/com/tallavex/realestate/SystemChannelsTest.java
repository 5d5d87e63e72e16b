/*
 * Tests how MainActivity answers Flutter's system channels. JSON method calls go to
 * flutter/platform, flutter/textinput and flutter/localization. Calls through Dart go to
 * restoration, sensitive content, platform views and process text, and key events are sent out on
 * flutter/keyevent. Each test checks the reply (a result, the error code "error", or
 * notImplemented) along with the Android state the call changed, read from shadows of the
 * clipboard, input method manager, package manager and window. Calls the activity makes back to
 * Flutter are read from flutterEngine.callsOn or flutterEngine.sent.
 */
package com.tallavex.realestate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.bridge.StreetViewPlatformView;
import base.FlutterEngine;
import channels.JsonMessageCodec;
import channels.JsonMethodCodec;
import channels.MethodCall;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SystemChannelsTest {
    private final MainActivity activity = Dart.start();

    private FlutterEngine.Reply json(String channel, String method, Object args) {
        // Uses JsonMethodCodec, the codec these system channels are called with here.
        return Dart.send(activity, channel, JsonMethodCodec.INSTANCE, method, args);
    }

    private Object platform(String method, Object args) {
        // Returns the decoded result; used for calls that are expected to succeed.
        return json("flutter/platform", method, args).result();
    }

    /**
     * kv alternates a String key and its value; an odd length throws when i + 1 runs past the end.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void platformClipboard() throws Exception {
        // On an empty clipboard, hasStrings is false and getData returns null.
        assertFalse(((JSONObject) platform("Clipboard.hasStrings", "text/plain")).getBoolean("value"));
        assertNull(platform("Clipboard.getData", "text/plain"));
        assertNull(platform("Clipboard.setData", map("text", "12 Rue Cler")));
        assertEquals("12 Rue Cler", clipboard().getPrimaryClip().getItemAt(0).getText());
        assertTrue(((JSONObject) platform("Clipboard.hasStrings", "text/plain")).getBoolean("value"));
        assertEquals("12 Rue Cler", ((JSONObject) platform("Clipboard.getData", "text/plain")).getString("text"));
    }

    @Test
    public void platformErrors() {
        // Only text/plain is supported; the error comes back as a reply and is not logged under
        // the channel's tag.
        assertEquals("error", Dart.errorCode(json("flutter/platform", "Clipboard.getData", "image/png")));
        assertTrue(ShadowLog.getLogsForTag("MethodChannel#flutter/platform").isEmpty());
        assertEquals("error", Dart.errorCode(json("flutter/platform", "Clipboard.setData", map())));
        // An unknown haptic type and an unknown UI mode name are errors, while an unknown method
        // is notImplemented.
        assertEquals("error", Dart.errorCode(json("flutter/platform", "HapticFeedback.vibrate", "HapticFeedbackType.wobble")));
        assertEquals("error", Dart.errorCode(json("flutter/platform", "SystemChrome.setEnabledSystemUIMode", "SystemUiMode.none")));
        assertTrue(json("flutter/platform", "SystemChrome.unknown", null).notImplemented());
    }

    @Test
    public void platformSystemChrome() throws Exception {
        View decor = activity.getWindow().getDecorView();
        platform("SystemChrome.setPreferredOrientations", Arrays.asList("DeviceOrientation.landscapeLeft", "DeviceOrientation.landscapeRight"));
        // Two landscape orientations together map to USER_LANDSCAPE.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, activity.getRequestedOrientation());
        platform("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersiveSticky");
        // The mask keeps three flags, so the assert also proves that immersiveSticky sets
        // IMMERSIVE_STICKY and FULLSCREEN but not IMMERSIVE.
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN,
                decor.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE));
        // Showing only the top overlay clears FULLSCREEN and hides the navigation bar.
        platform("SystemChrome.setEnabledSystemUIOverlays", Arrays.asList("SystemUiOverlay.top"));
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        platform("SystemChrome.setSystemUIOverlayStyle", map("statusBarColor", 0xFF112233, "statusBarIconBrightness", "Brightness.dark"));
        assertEquals(0xFF112233, activity.getWindow().getStatusBarColor());
        // Brightness.dark for the icons sets LIGHT_STATUS_BAR.
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        platform("SystemChrome.setApplicationSwitcherDescription", map("label", "Listings", "primaryColor", 0x336699));
        platform("SystemChrome.setSystemUIChangeListener", null);
        // Once the listener is set, a visibility change is reported back; with FULLSCREEN among
        // the flags, its first argument is false.
        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MethodCall change = activity.flutterEngine.callsOn("flutter/platform", JsonMethodCodec.INSTANCE).get(0);
        assertEquals("SystemChrome.systemUIChange", change.method);
        assertEquals(false, ((JSONArray) change.arguments).get(0));
        // Restoring overlays leaves the status bar colour that was set earlier.
        platform("SystemChrome.restoreSystemUIOverlays", null);
        assertEquals(0xFF112233, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void platformNavigatorShareFeedback() throws Exception {
        assertNull(platform("HapticFeedback.vibrate", "HapticFeedbackType.heavyImpact"));
        assertNull(platform("SystemSound.play", "SystemSoundType.click"));
        assertNull(platform("SystemNavigator.setFrameworkHandlesBack", true));
        platform("Share.invoke", "https://example.com/listing/7");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share.invoke wraps the text in an ACTION_SEND inside a chooser.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("https://example.com/listing/7", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(activity.isFinishing());
        // pop finishes the activity.
        platform("SystemNavigator.pop", null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textInput() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        Map<String, Object> config = map("inputType", map("name", "TextInputType.text"), "inputAction", "TextInputAction.done",
                "autofill", map("uniqueIdentifier", "street"));
        String[] calls = {"setClient", "setEditingState", "setEditableSizeAndTransform", "show"};
        // Each argument pairs with the call at the same index in calls; the transform is a list of
        // 16 numbers, while textInputErrors shows that three numbers are refused.
        Object[] args = {Arrays.asList(3, config),
            map("text", "12 Rue", "selectionBase", 6, "selectionExtent", 6, "composingBase", -1, "composingExtent", -1),
            map("width", 100.0, "height", 20.0, "transform", Arrays.asList(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 10, 30, 0, 1)), null};
        for (int i = 0; i < calls.length; i++) {
            assertNull(json("flutter/textinput", "TextInput." + calls[i], args[i]).result());
        }
        // show raises the soft keyboard.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        for (Object[] call : new Object[][] {{"requestAutofill", null}, {"sendAppPrivateCommand", map("action", "a", "data", "d")},
                {"finishAutofillContext", false}, {"hide", null}, {"setPlatformViewClient", map("platformViewId", 2)}, {"clearClient", null}}) {
            assertNull(json("flutter/textinput", "TextInput." + call[0], call[1]).result());
            if (call[0].equals("hide")) {
                // Only hide among these calls is expected to change keyboard visibility.
                assertFalse(shadowOf(imm).isSoftInputVisible());
            }
        }
        // With TextInputType.none, show keeps the keyboard hidden.
        config.put("inputType", map("name", "TextInputType.none"));
        json("flutter/textinput", "TextInput.setClient", Arrays.asList(4, config));
        json("flutter/textinput", "TextInput.show", null);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void textInputErrors() {
        // A short transform list and an unknown input type name are both errors.
        assertEquals("error", Dart.errorCode(json("flutter/textinput", "TextInput.setEditableSizeAndTransform",
                map("width", 1.0, "height", 1.0, "transform", Arrays.asList(1, 0, 0)))));
        assertEquals("error", Dart.errorCode(json("flutter/textinput", "TextInput.setClient", Arrays.asList(1, map("inputType", map("name", "x"))))));
        assertTrue(json("flutter/textinput", "TextInput.unknown", null).notImplemented());
    }

    @Test
    public void localization() {
        // At start the activity pushes setLocale, with "en" as the first element.
        MethodCall setLocale = activity.flutterEngine.callsOn("flutter/localization", JsonMethodCodec.INSTANCE).get(0);
        assertEquals("setLocale", setLocale.method);
        assertEquals("en", ((JSONArray) setLocale.arguments).opt(0));
        assertEquals("Real Estate", json("flutter/localization", "Localization.getStringResource", map("key", "app_name")).result());
        // The locale argument does not change this resource's value.
        assertEquals("Real Estate", json("flutter/localization", "Localization.getStringResource", map("key", "app_name", "locale", "fr_FR")).result());
        assertNull(json("flutter/localization", "Localization.getStringResource", map("key", "no_such_string")).result());
        // A missing key is an error, while an unknown key gives null.
        assertEquals("error", Dart.errorCode(json("flutter/localization", "Localization.getStringResource", map())));
        assertTrue(json("flutter/localization", "Localization.other", null).notImplemented());
    }

    @Test
    public void restoration() {
        byte[] data = {1, 2, 3};
        // put stores the bytes, and get returns them with enabled set to true.
        assertNull(Dart.call(activity, "flutter/restoration", "put", data));
        Map<?, ?> got = (Map<?, ?>) Dart.call(activity, "flutter/restoration", "get", null);
        assertEquals(true, got.get("enabled"));
        assertArrayEquals(data, (byte[]) got.get("data"));
        assertTrue(Dart.send(activity, "flutter/restoration", "delete", null).notImplemented());
    }

    @Test
    public void sensitiveContent() {
        String ch = "flutter/sensitivecontent";
        assertEquals(true, Dart.call(activity, ch, "SensitiveContent.isSupported", null));
        // Level 1 set for 0 reads back as 1 and shows on the decor view as
        // CONTENT_SENSITIVITY_SENSITIVE; 7 is refused.
        assertNull(Dart.call(activity, ch, "SensitiveContent.setContentSensitivity", Arrays.asList(0, 1)));
        assertEquals(1, Dart.call(activity, ch, "SensitiveContent.getContentSensitivity", 0));
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, activity.getWindow().getDecorView().getContentSensitivity());
        assertEquals("error", Dart.errorCode(Dart.send(activity, ch, "SensitiveContent.setContentSensitivity", Arrays.asList(0, 7))));
    }

    @Test
    public void platformViews() {
        String ch = "flutter/platform_views_2";
        Map<String, Object> create = map("id", 1, "viewType", "com.tallavex.realestate/street_view", "params", map("latitude", 48.85, "longitude", 2.35));
        assertNull(Dart.call(activity, ch, "create", create));
        StreetViewPlatformView view = activity.lifecycleListeners.iterator().next();
        // Creating the same id twice is an error, and so is an unknown viewType.
        assertEquals("error", Dart.errorCode(Dart.send(activity, ch, "create", create)));
        create.put("viewType", "com.tallavex.realestate/no_view");
        create.put("id", 2);
        assertEquals("error", Dart.errorCode(Dart.send(activity, ch, "create", create)));
        assertNull(Dart.call(activity, ch, "dispose", map("id", 1)));
        // dispose through the channel marks the view disposed.
        assertTrue(view.disposed);
    }

    @Test
    public void processText() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.translate";
        info.activityInfo.name = "com.example.translate.Translate";
        info.nonLocalizedLabel = "Translate";
        // A resolve info registered for ACTION_PROCESS_TEXT with text/plain makes queryTextActions
        // map the activity name to its label.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);
        Map<?, ?> actions = (Map<?, ?>) Dart.call(activity, "flutter/processtext", "ProcessText.queryTextActions", null);
        assertEquals(Map.of("com.example.translate.Translate", "Translate"), actions);
    }

    private JSONObject lastKeyEvent() throws Exception {
        // sent holds raw outgoing messages in order, so the last entry is the newest.
        List<Map.Entry<String, ByteBuffer>> sent = activity.flutterEngine.sent;
        Map.Entry<String, ByteBuffer> last = sent.get(sent.size() - 1);
        assertEquals("flutter/keyevent", last.getKey());
        // duplicate gives an independent position, so decoding leaves the stored buffer unread for
        // later readers.
        return (JSONObject) JsonMessageCodec.INSTANCE.decodeMessage(last.getValue().duplicate());
    }

    @Test
    public void keyEvents() throws Exception {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        JSONObject down = lastKeyEvent();
        assertEquals("keydown", down.getString("type"));
        assertEquals("android", down.getString("keymap"));
        assertEquals(KeyEvent.KEYCODE_A, down.getInt("keyCode"));
        // KEYCODE_A without meta keys gives the character "a".
        assertEquals("a", down.getString("character"));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT));
        JSONObject up = lastKeyEvent();
        assertEquals("keyup", up.getString("type"));
        // Shift has no printable character, so the field is left out.
        assertFalse(up.has("character"));
        int count = activity.flutterEngine.sent.size();
        // An ACTION_MULTIPLE event with repeat count 2 sends nothing to Flutter.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2));
        assertEquals(count, activity.flutterEngine.sent.size());
    }
}
