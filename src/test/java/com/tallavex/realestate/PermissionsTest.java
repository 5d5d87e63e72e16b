/*
 * Drives the activity's permissions channel through Robolectric and checks its status strings, its
 * asynchronous requests, the settings screens it opens and the setup flag. Each test starts a
 * fresh activity with Dart.start, then sends method calls whose only argument is a map holding an
 * "id". A reply either carries a result at once or stays pending until the activity receives a
 * permission or activity result. Grants and system flags are changed on Robolectric shadows
 * between calls, so each assertion depends on the order of the steps before it.
 */
package com.tallavex.realestate;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import base.FlutterEngine;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    /**
     * Every call in this class goes to this channel name, so it has to match the name the activity
     * registers.
     */
    private static final String CH = "com.tallavex.realestate/permissions";
    private MainActivity a;
    private ShadowActivity sa;
    private ShadowApplication app;

    @Before
    public void setUp() {
        a = Dart.start();
        sa = shadowOf(a);
        app = shadowOf(a.getApplication());
    }

    private FlutterEngine.Reply send(String method, String id) {
        // A null id sends no arguments at all rather than a map holding a null value;
        // statusMapping uses this to show that a call with no id answers "unavailable".
        return Dart.send(a, CH, method, id == null ? null : Collections.singletonMap("id", id));
    }

    private Object call(String method, String id) {
        // This helper reads result() straight away, so it only fits methods that answer
        // synchronously; pending requests go through send so the test can keep the reply.
        return send(method, id).result();
    }

    @Test
    public void statusThroughTheChannel() {
        assertEquals("denied", call("status", "camera"));
        app.grantPermissions(CAMERA);
        assertEquals("granted", call("status", "camera"));
    }

    @Test
    public void statusMapping() {
        assertEquals("denied", call("status", "location"));
        // The location id maps to coarse location: granting only ACCESS_COARSE_LOCATION is enough
        // to turn it to "granted".
        app.grantPermissions(ACCESS_COARSE_LOCATION);
        assertEquals("granted", call("status", "location"));
        // An id the channel does not know and a call without any id both answer "unavailable"
        // rather than failing.
        assertEquals("unavailable", call("status", "bluetooth"));
        assertEquals("unavailable", call("status", null));
        assertEquals("denied", call("status", "notifications"));
        app.grantPermissions(POST_NOTIFICATIONS);
        assertEquals("granted", call("status", "notifications"));
        // Notifications need both the runtime permission and the app-level enable flag: with the
        // permission still granted, turning notifications off reads as "denied" again.
        shadowOf(a.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertEquals("denied", call("status", "notifications"));
        // Exact alarms follow the AlarmManager capability rather than a runtime permission; the
        // shadow flag is static, so the test sets it back to true before it ends.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        assertEquals("denied", call("status", "exactAlarms"));
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        assertEquals("granted", call("status", "exactAlarms"));
    }

    @Test
    public void requestIsAnsweredByThePermissionResult() {
        FlutterEngine.Reply r = send("request", "camera");
        // A request for a permission that is not granted does not answer at once; the reply stays
        // pending until onRequestPermissionsResult arrives.
        assertFalse(r.done);
        ShadowActivity.PermissionsRequest asked = sa.getLastRequestedPermission();
        assertEquals(4250, asked.requestCode);
        assertArrayEquals(new String[] {CAMERA}, asked.requestedPermissions);
        // This request comes while the camera request is still pending and gets "unavailable" at
        // once. The next test shows that microphone is a known id, so the difference comes from
        // the request already in flight.
        assertEquals("unavailable", call("request", "microphone"));
        app.grantPermissions(CAMERA);
        // The camera permission is granted on the shadow before the result is delivered, so the
        // pending reply reflects the granted state.
        a.onRequestPermissionsResult(4250, asked.requestedPermissions, new int[] {0});
        assertEquals("granted", r.result());
        // Once the permission is granted, a new request answers synchronously and opens no dialog.
        assertEquals("granted", call("request", "camera"));
    }

    @Test
    public void askedBeforeAsksAgainOnlyWithRationale() {
        FlutterEngine.Reply r = send("request", "microphone");
        ShadowActivity.PermissionsRequest first = sa.getLastRequestedPermission();
        // Empty permission and grant arrays, as an interrupted dialog gives, still settle the
        // pending reply, here as "denied".
        a.onRequestPermissionsResult(4250, new String[0], new int[0]);
        assertEquals("denied", r.result());
        assertEquals("denied", call("request", "microphone"));
        // After a denial, asking again without a rationale answers "denied" straight away and
        // starts no new system request: the last recorded request is still the first one.
        assertSame(first, sa.getLastRequestedPermission());
        // Once the rationale flag is set for RECORD_AUDIO, a repeat microphone request opens the
        // system dialog again, which also shows that microphone maps to RECORD_AUDIO.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO, true);
        r = send("request", "microphone");
        assertNotSame(first, sa.getLastRequestedPermission());
        // Destroying the activity while a request is pending settles it as "denied" instead of
        // leaving the reply open.
        a.onDestroy();
        assertEquals("denied", r.result());
    }

    @Test
    public void exactAlarmsAskThroughSettings() {
        // Exact alarms are requested by starting a settings screen for result with request code
        // 4251, not through a runtime permission dialog.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        FlutterEngine.Reply r = send("request", "exactAlarms");
        ShadowActivity.IntentForResult started = sa.getNextStartedActivityForResult();
        assertEquals(4251, started.requestCode);
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", started.intent.getAction());
        assertEquals("package:" + a.getPackageName(), started.intent.getDataString());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The capability is switched on before the result arrives, and the result code passed is
        // 0; the reply still reads "granted", so it follows the re-checked capability and not the
        // result code.
        sa.receiveResult(started.intent, 0, null);
        assertEquals("granted", r.result());
    }

    @Test
    public void settingsAndSetup() {
        // For notifications, openPermissionSettings opens the app notification settings with the
        // package extra and answers true; other ids fall back to the application details screen.
        assertEquals(true, call("openPermissionSettings", "notifications"));
        Intent i = sa.getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", i.getAction());
        assertEquals(a.getPackageName(), i.getStringExtra("android.provider.extra.APP_PACKAGE"));
        call("openPermissionSettings", "camera");
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", sa.getNextStartedActivity().getAction());
        // openSettings answers null and opens the application details screen with a "package:"
        // data URI.
        assertNull(call("openSettings", null));
        assertEquals("package:" + a.getPackageName(), sa.getNextStartedActivity().getDataString());
        // needsSetup stays true until finishSetup has been called, after which it reads false.
        assertEquals(true, call("needsSetup", null));
        assertNull(call("finishSetup", null));
        assertEquals(false, call("needsSetup", null));
        // Method names the channel does not handle get the not-implemented reply.
        assertTrue(send("shutdown", null).notImplemented());
    }
}
