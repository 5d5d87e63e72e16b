/*
 * Reports a permission status of "granted", "denied" or "unavailable" over a method channel whose
 * calls go through a DispatchTask bound to this object. checkPermission maps a logical name to
 * runtime permissions via permissionsFor, with special cases for exact alarms and notifications.
 * flushPending answers a call parked in pendingResult and pendingPermission with a fresh check.
 */
package app.bridge;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;

import app.ar.MethodResultHandler;
import app.plugin2.DispatchTask;

import com.tallavex.realestate.MainActivity;

import channels.MethodChannel;

import messaging.BinaryMessenger;

import checks.ActivityGuard;

public final class PermissionsHandler {

    public final Activity activity;
    public final MethodChannel channel;
    public final SharedPreferences preferences;
    public MethodResultHandler pendingResult;
    public String pendingPermission;

    public PermissionsHandler(MainActivity activity, BinaryMessenger messenger) {
        this.activity = activity;
        this.channel = new MethodChannel(messenger, "com.tallavex.realestate/permissions");
        this.preferences = activity.getSharedPreferences("saka_permissions", 0);
        this.channel.setMethodCallHandler(new DispatchTask(13, this));
    }

    /**
     * Returns an empty array for unknown names and for notifications below SDK 33, and
     * checkPermission reads that as no runtime permission to check.
     */
    public static String[] permissionsFor(String permission) {
        switch (permission) {
            case "camera": return new String[]{"android.permission.CAMERA"};
            case "microphone": return new String[]{"android.permission.RECORD_AUDIO"};
            case "contacts": return new String[]{"android.permission.READ_CONTACTS"};
            case "location": return new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
            case "notifications": return Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.POST_NOTIFICATIONS"} : new String[0];
            default: return new String[0];
        }
    }

    /**
     * Both fields are cleared before replying, so the parked call is answered at most once. A
     * missing permission name gives "unavailable".
     */
    public final void flushPending() {
        MethodResultHandler pending = this.pendingResult;
        String permission = this.pendingPermission;
        this.pendingResult = null;
        this.pendingPermission = null;
        if (pending != null) {
            pending.onSuccess(permission != null ? checkPermission(permission) : "unavailable");
        }
    }

    public final String checkPermission(String permission) {
        // Exact alarms depend on the alarm manager only from SDK 31; on older versions they are
        // always reported granted.
        if (ActivityGuard.areEqual(permission, "exactAlarms")) {
            if (Build.VERSION.SDK_INT >= 31) {
                Object alarmService = this.activity.getSystemService("alarm");
                if (!((AlarmManager) alarmService).canScheduleExactAlarms()) {
                    return "denied";
                }
            }
            return "granted";
        }
        // Disabled app notifications give "denied" before any runtime permission is checked, on
        // every SDK level.
        if (ActivityGuard.areEqual(permission, "notifications")) {
            Object notificationService = this.activity.getSystemService("notification");
            if (!((NotificationManager) notificationService).areNotificationsEnabled()) {
                return "denied";
            }
        }
        String[] permissions = permissionsFor(permission);
        if (permissions.length == 0) {
            // Only notifications can have no runtime permission and still count as granted. For
            // example, on SDK 32 with notifications enabled the list is empty and the result is
            // "granted", while an unknown name gives "unavailable".
            return permission.equals("notifications") ? "granted" : "unavailable";
        }
        // Any one granted runtime permission is enough.
        for (String name : permissions) {
            if (this.activity.checkSelfPermission(name) == 0) {
                return "granted";
            }
        }
        return "denied";
    }
}
