/*
 * Answers platform method-channel calls for one group of features, picked by the selector given at
 * construction: launch and registration flags with cache cleanup, the Android ID, rich clipboard
 * HTML, audio received through a share, AR and camera permission, and phone contacts. onMethodCall
 * switches first on the selector, then on the call's method name. Each call is answered through
 * the result cast to MethodResultHandler, and a method name a group does not list gets onFailure.
 * The groups read and write state kept on the MainActivity, such as preferences, stored permission
 * callbacks and the pending shared-audio payload, so handlers built on the same activity share
 * that state.
 */
package app.bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;

import com.google.ar.core.ArCoreApk;
import com.tallavex.realestate.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import app.ar.MethodResultHandler;
import app.ar.ResultDispatcher;
import jb.TaskDispatcher;
import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodChannelResult;
import checks.ActivityGuard;
import streams.ThrowableUtils;
import text.StringUtils;

public final class PluginMethodHandler implements MethodCallHandler {
    /**
     * Picks the feature group in onMethodCall: 0 launch and registration, 1 device ID, 2
     * clipboard, 3 shared audio, 4 AR and camera, and any other value contacts.
     */
    public final int selector;
    public final MainActivity activity;

    public PluginMethodHandler(MainActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannelResult result) throws PackageManager.NameNotFoundException, IOException {
        switch (this.selector) {
            case 0: {
                MainActivity activity = this.activity;
                int requestCode = MainActivity.INITIAL_VALUE;
                String method = call.method;
                // Mode 0 is MODE_PRIVATE. This preference file holds the registration flag that
                // the cases below read and write.
                SharedPreferences preferences = activity.getSharedPreferences(activity.launchPreferencesName, 0);
                switch (method) {
                    case "consumeFirstLaunchAfterInstall": {
                        // The marker is kept in the no-backup directory, so backup does not
                        // restore it. Its absence marks the first launch since this install.
                        File initFile = new File(activity.getNoBackupFilesDir(), activity.installInitializedKey);
                        boolean firstLaunch;
                        if (!initFile.exists()) {
                            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                            // Install and last-update times within 5000 ms of each other mean a
                            // fresh install rather than an update. Installed at 1000 and never
                            // updated gives a gap of 0, so true; updated a day later gives a gap
                            // of 86,400,000, so false.
                            boolean wasNew = Math.abs(info.firstInstallTime - info.lastUpdateTime) <= 5000;
                            File parentDir = initFile.getParentFile();
                            if (parentDir != null) {
                                parentDir.mkdirs();
                            }
                            // The marker is created in both cases, so only the first call after an
                            // install can return true; later calls take the else branch.
                            initFile.createNewFile();
                            firstLaunch = wasNew;
                        } else {
                            firstLaunch = false;
                        }
                        if (firstLaunch) {
                            // commit writes synchronously, so the cleared flag is stored before
                            // the reply goes out.
                            preferences.edit().putBoolean(activity.registrationCompletedKey, false).commit();
                        }
                        ((MethodResultHandler) result).onSuccess(firstLaunch);
                        return;
                    }
                    case "markRegistrationCompleted": {
                        // The reply is commit's return value, so false means the flag was not
                        // persisted.
                        boolean saved = preferences.edit().putBoolean(activity.registrationCompletedKey, true).commit();
                        ((MethodResultHandler) result).onSuccess(saved);
                        return;
                    }
                    case "isRegistrationCompleted": {
                        // A missing key reads as false, so a new preference file counts as not
                        // registered.
                        boolean completed = preferences.getBoolean(activity.registrationCompletedKey, false);
                        ((MethodResultHandler) result).onSuccess(completed);
                        return;
                    }
                    case "resetRegistrationCompleted": {
                        // The flag is cleared before cleanup begins, so it stays cleared even when
                        // cleanup fails and the error reply is sent.
                        boolean saved = preferences.edit().putBoolean(activity.registrationCompletedKey, false).commit();
                        try {
                            File canonicalCacheDir = activity.getCacheDir().getCanonicalFile();
                            // Files.walk yields the root and every nested path. The stream holds
                            // directory handles and must be closed on both paths below.
                            Stream<Path> stream = Files.walk(canonicalCacheDir.toPath());
                            try {
                                // Deletes children before their parent directories.
                                stream.sorted(Comparator.reverseOrder()).forEach(new ResultDispatcher(3, new TaskDispatcher(3, canonicalCacheDir)));
                            } catch (Throwable failure) {
                                // Closes the stream with the original failure attached, then
                                // rethrows that failure, in the same shape as try-with-resources.
                                try {
                                    throw failure;
                                } catch (Throwable rethrown) {
                                    ThrowableUtils.closeFinally(stream, failure);
                                    throw rethrown;
                                }
                            }
                            ThrowableUtils.closeFinally(stream, null);
                            ((MethodResultHandler) result).onSuccess(saved);
                            // break skips the error reply below. Any exception from walking,
                            // deleting or closing jumps past it to that reply instead.
                            break;
                        } catch (Exception unused) {}
                        ((MethodResultHandler) result).onErrorWithDetails("ACCOUNT_CACHE_CLEANUP", "Yerel önbellek temizlenemedi.", null);
                        break;
                    }
                    default:
                        ((MethodResultHandler) result).onFailure();
                        break;
                }
                break;
            }
            case 1: {
                MainActivity activity = this.activity;
                int requestCode = MainActivity.INITIAL_VALUE;
                String method = call.method;
                if (method.equals("getDeviceId")) {
                    String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                    // Null or blank IDs become the DEVICE_ID_UNAVAILABLE error with an empty
                    // message, so callers never receive an empty ID.
                    if (androidId == null || StringUtils.isBlank(androidId)) {
                        ((MethodResultHandler) result).onErrorWithDetails("DEVICE_ID_UNAVAILABLE", "", null);
                    } else {
                        ((MethodResultHandler) result).onSuccess(androidId);
                    }
                } else {
                    ((MethodResultHandler) result).onFailure();
                }
                break;
            }
            case 2: {
                MainActivity activity = this.activity;
                int requestCode = MainActivity.INITIAL_VALUE;
                String method = call.method;
                if (method.equals("getRichHtml")) {
                    Object service = activity.getSystemService("clipboard");
                    // getClass() acts as a null check: a missing clipboard service throws
                    // NullPointerException here.
                    service.getClass();
                    ClipboardManager clipboard = (ClipboardManager) service;
                    ClipData clip = clipboard.getPrimaryClip();
                    String html = null;
                    // Only the first clip item is read. An absent or empty clip replies null.
                    if (clip != null && clip.getItemCount() != 0) {
                        ClipData.Item item = clip.getItemAt(0);
                        String htmlText = item.getHtmlText();
                        // Blank HTML is treated like no HTML, so the styled-text fallback gets a
                        // chance.
                        if (htmlText == null || StringUtils.isBlank(htmlText)) {
                            htmlText = null;
                        }
                        if (htmlText != null) {
                            html = htmlText;
                        } else {
                            Object text = item.getText();
                            // The fallback takes the item's own text when it is Spanned, otherwise
                            // coerceToStyledText, which can turn non-text items into text.
                            Spanned spanned = text instanceof Spanned ? (Spanned) text : null;
                            if (spanned == null) {
                                CharSequence styledText = item.coerceToStyledText(activity);
                                spanned = styledText instanceof Spanned ? (Spanned) styledText : null;
                            }
                            if (spanned != null) {
                                Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
                                spans.getClass();
                                // HTML is built only when the text carries at least one span.
                                // Plain unstyled text replies null rather than wrapped HTML.
                                if (spans.length != 0) {
                                    html = Html.toHtml(spanned, 0);
                                }
                            }
                        }
                    }
                    ((MethodResultHandler) result).onSuccess(html);
                } else {
                    ((MethodResultHandler) result).onFailure();
                }
                break;
            }
            case 3: {
                MainActivity activity = this.activity;
                int requestCode = MainActivity.INITIAL_VALUE;
                String method = call.method;
                if (method.equals("consumeInitialSharedAudio")) {
                    // Taking the payload and clearing the field together delivers each stored
                    // payload once. A second call replies null until SharedAudioCopier stores
                    // another.
                    Object payload = activity.lock;
                    activity.lock = null;
                    ((MethodResultHandler) result).onSuccess(payload);
                } else if (method.equals("discardSharedAudio")) {
                    String pathStr = (String) call.argument("path");
                    boolean success = false;
                    if (pathStr != null && !StringUtils.isBlank(pathStr)) {
                        try {
                            // Both paths are made canonical, so .. segments and symbolic links are
                            // resolved before the parent comparison.
                            File cacheRoot = new File(activity.getCacheDir(), "shared_audio").getCanonicalFile();
                            File targetFile = new File(pathStr).getCanonicalFile();
                            // Only files directly inside the shared audio cache may be removed.
                            if (ActivityGuard.areEqual(targetFile.getParentFile(), cacheRoot)) {
                                // A file that is already gone counts as discarded, so repeating
                                // the call still replies true. A null or blank path, or any error,
                                // replies false.
                                if (!targetFile.exists() || targetFile.delete()) {
                                    success = true;
                                }
                            }
                        } catch (Exception unused) {
                            success = false;
                        }
                    }
                    ((MethodResultHandler) result).onSuccess(success);
                } else {
                    ((MethodResultHandler) result).onFailure();
                }
                break;
            }
            case 4: {
                MainActivity activity = this.activity;
                int requestCode = MainActivity.INITIAL_VALUE;
                String method = call.method;
                switch (method) {
                    case "getCapabilities":
                        // The availability check is asynchronous: the ResultDispatcher callback
                        // answers later, not this call.
                        ArCoreApk.getInstance().checkAvailabilityAsync(activity, new ResultDispatcher(2, (MethodResultHandler) result));
                        break;
                    case "startAutomaticRoomPlan":
                        ((MethodResultHandler) result).onErrorWithDetails("ROOM_PLAN_UNAVAILABLE", "Otomatik RoomPlan yalnızca LiDAR destekli Apple cihazlarda kullanılabilir.", null);
                        break;
                    case "requestCameraPermission":
                        // 0 is PackageManager.PERMISSION_GRANTED, so an existing grant replies
                        // true at once.
                        if (activity.checkSelfPermission("android.permission.CAMERA") == 0) {
                            ((MethodResultHandler) result).onSuccess(true);
                        } else if (activity.contactsPermissionCallback != null) {
                            ((MethodResultHandler) result).onErrorWithDetails("CAMERA_PERMISSION_BUSY", "Kamera izni isteği zaten açık.", null);
                        } else {
                            // The pending result is kept on the activity in
                            // contactsPermissionCallback. While that field is non-null, further
                            // camera requests get CAMERA_PERMISSION_BUSY instead of a second
                            // prompt.
                            activity.contactsPermissionCallback = (MethodResultHandler) result;
                            String[] permissions = new String[] { "android.permission.CAMERA" };
                            // 4207 is the request code that the permission response comes back
                            // with.
                            activity.requestPermissions(permissions, 4207);
                        }
                        break;
                    default:
                        ((MethodResultHandler) result).onFailure();
                        break;
                }
                break;
            }
            default: {
                MainActivity activity = this.activity;
                int requestCode = MainActivity.INITIAL_VALUE;
                String method = call.method;
                switch (method) {
                    case "listPhoneContacts":
                        // A stored contactsReadCallback means a contacts request is already
                        // pending, so this call is refused.
                        if (activity.contactsReadCallback != null) {
                            ((MethodResultHandler) result).onErrorWithDetails("PHONE_CONTACT_PICKER_BUSY", "Telefon rehberi zaten açık.", null);
                        } else if (activity.checkSelfPermission("android.permission.READ_CONTACTS") != 0) {
                            // Without READ_CONTACTS, the result waits on the activity and the
                            // prompt is raised with request code 4209. With the permission,
                            // contacts are read straight away.
                            activity.contactsReadCallback = (MethodResultHandler) result;
                            String[] permissions2 = new String[] { "android.permission.READ_CONTACTS" };
                            activity.requestPermissions(permissions2, 4209);
                        } else {
                            activity.readContacts((MethodResultHandler) result);
                        }
                        break;
                    case "pickPhoneNumber":
                        // The boolean picks the reply pickContact builds: false for
                        // pickPhoneNumber, true for pickPhoneContact.
                        activity.pickContact((MethodResultHandler) result, false);
                        break;
                    case "pickPhoneContact":
                        activity.pickContact((MethodResultHandler) result, true);
                        break;
                    default:
                        ((MethodResultHandler) result).onFailure();
                        break;
                }
                break;
            }
        }
    }
}
