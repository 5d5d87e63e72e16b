/*
 * Tests the room plan channel: a capabilities map whose arSupported entry follows the static
 * ArCoreApk.availability field, and camera permission requests that may stay pending until a
 * permission result arrives. Because availability is static, tearDown restores SUPPORTED_INSTALLED
 * so later tests are unaffected.
 */
package com.tallavex.realestate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import base.FlutterEngine;
import com.google.ar.core.ArCoreApk;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RoomPlanTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private MainActivity a;

    @Before
    public void setUp() {
        a = Dart.start();
    }

    @After
    public void tearDown() {
        ArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_INSTALLED;
    }

    private FlutterEngine.Reply send(String method) {
        return Dart.send(a, a.roomPlanChannel, method, null);
    }

    private Object arSupported(ArCoreApk.Availability availability) {
        ArCoreApk.availability = availability;
        Map<?, ?> caps = (Map<?, ?>) send("getCapabilities").result();
        // For both availabilities tried, roomPlanSupported is false, depthPreferred is true and
        // platform is "android"; only arSupported changes.
        assertEquals(false, caps.get("roomPlanSupported"));
        assertEquals(true, caps.get("depthPreferred"));
        assertEquals("android", caps.get("platform"));
        return caps.get("arSupported");
    }

    @Test
    public void roomPlanChannel() {
        assertEquals(true, arSupported(ArCoreApk.Availability.SUPPORTED_INSTALLED));
        assertEquals(false, arSupported(ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE));
        // Automatic room plans fail with ROOM_PLAN_UNAVAILABLE.
        assertEquals("ROOM_PLAN_UNAVAILABLE", Dart.errorCode(send("startAutomaticRoomPlan")));
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the camera already granted, the request answers true at once.
        assertEquals(true, send("requestCameraPermission").result());
        assertTrue(send("scan").notImplemented());
    }

    @Test
    public void cameraPermissionRequest() {
        FlutterEngine.Reply first = send("requestCameraPermission");
        assertFalse(first.done);
        ShadowActivity.IntentForResult asked = shadowOf(a).peekNextStartedActivityForResult();
        // Without a grant, the request is recorded as an activity started for result with code
        // 4207.
        assertEquals(4207, asked.requestCode);
        assertArrayEquals(CAMERA, asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // A second request while the first is open fails with CAMERA_PERMISSION_BUSY.
        assertEquals("CAMERA_PERMISSION_BUSY", Dart.errorCode(send("requestCameraPermission")));
        Dart.permissionResult(a, 0);
        assertEquals(true, first.result());
        FlutterEngine.Reply denied = send("requestCameraPermission");
        Dart.permissionResult(a, -1);
        assertEquals(false, denied.result());
        FlutterEngine.Reply interrupted = send("requestCameraPermission");
        // A result with no grant values, as an interrupted dialog gives, answers false.
        Dart.permissionResult(a);
        assertEquals(false, interrupted.result());
    }
}
