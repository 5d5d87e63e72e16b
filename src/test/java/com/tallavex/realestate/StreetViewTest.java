/*
 * Checks that Street View platform views created through flutter/platform_views_2 follow the
 * activity lifecycle. create encodes the params with BaseCodec, sends create, and takes the last
 * entry of activity.lifecycleListeners as the new view. delegate reaches the StreetViewImpl behind
 * the view's MapViewController, whose calls list records the lifecycle calls in order. ctl moves
 * the activity through its states, and playServicesAvailable is static, so it is restored after
 * each test.
 */
package com.tallavex.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.bridge.StreetViewPlatformView;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import message.BaseCodec;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import streetview.MapViewController;
import streetview.StreetViewImpl;

@RunWith(RobolectricTestRunner.class)
public class StreetViewTest {
    private static final String VIEWS = "flutter/platform_views_2";
    /**
     * Built in a field initializer, so each test begins with an activity that is already resumed.
     */
    private final ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = ctl.get();

    @After
    public void tearDown() {
        MapViewController.playServicesAvailable = true;
    }

    /** Creates a Street View the way Flutter does and returns the view the factory made. */
    private StreetViewPlatformView create(int id, double lat, double lon) {
        Map<String, Object> p = new HashMap<>();
        p.put("latitude", lat);
        p.put("longitude", lon);
        ByteBuffer b = BaseCodec.INSTANCE.encodeMessage(p);
        Map<String, Object> a = new HashMap<>();
        a.put("id", id);
        a.put("viewType", "com.tallavex.realestate/street_view");
        // After encoding, position is the byte count; flip then get copies exactly those bytes.
        byte[] bytes = new byte[b.position()];
        ((ByteBuffer) b.flip()).get(bytes);
        a.put("params", bytes);
        assertNull(Dart.call(activity, VIEWS, "create", a));
        StreetViewPlatformView last = null;
        // Relies on lifecycleListeners iterating in insertion order, so the last entry is the view
        // just made.
        for (StreetViewPlatformView v : activity.lifecycleListeners) {
            last = v;
        }
        return last;
    }

    private void dispose(int id) {
        Dart.call(activity, VIEWS, "dispose", java.util.Collections.singletonMap("id", id));
    }

    private static StreetViewImpl delegate(StreetViewPlatformView v) {
        // handle is null when Play services is unavailable, which the last test checks.
        return (StreetViewImpl) ((MapViewController) v.mapView.controller).handle;
    }

    private static void assertCalls(StreetViewPlatformView v, String... calls) {
        assertEquals(Arrays.asList(calls), delegate(v).calls);
    }

    @Test
    public void viewShowsThePositionAndFollowsTheActivity() {
        StreetViewPlatformView v = create(1, 41.0082, 28.9784);
        assertTrue(activity.lifecycleListeners.contains(v));
        assertEquals(41.0082, delegate(v).position.latitude, 0);
        assertEquals(28.9784, delegate(v).position.longitude, 0);
        // A view made while the activity is resumed catches up at once through create, start and
        // resume.
        assertCalls(v, "onCreate", "onStart", "onResume");
        ctl.pause().stop().start().resume();
        activity.onLowMemory();
        ctl.pause().stop().destroy();
        assertCalls(v, "onCreate", "onStart", "onResume", "onPause", "onStop", "onStart", "onResume", "onLowMemory",
                "onPause", "onStop", "onDestroy");
        // Destroying the activity removes the view from the listeners.
        assertTrue(activity.lifecycleListeners.isEmpty());
    }

    @Test
    public void viewMadeWhilePausedOrStoppedCatchesUpOnce() {
        ctl.pause();
        StreetViewPlatformView paused = create(1, 1, 2);
        // A view made while paused only reaches started, and one made while stopped only reaches
        // created.
        assertCalls(paused, "onCreate", "onStart");
        ctl.stop();
        StreetViewPlatformView stopped = create(2, 3, 4);
        assertCalls(stopped, "onCreate");
        ctl.start().resume();
        // The paused view follows the activity's stop and restart, while the stopped view gets
        // start and resume once.
        assertCalls(paused, "onCreate", "onStart", "onStop", "onStart", "onResume");
        assertCalls(stopped, "onCreate", "onStart", "onResume");
    }

    @Test
    public void disposedViewIsTornDownOnceAndLeavesTheActivity() {
        StreetViewPlatformView gone = create(1, 1, 2);
        StreetViewPlatformView kept = create(2, 3, 4);
        // Disposing through the channel unhooks the view and tears it down; the direct dispose
        // that follows adds no calls.
        dispose(1);
        assertFalse(activity.lifecycleListeners.contains(gone));
        gone.dispose();
        assertCalls(gone, "onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy");
        ctl.pause();
        activity.onLowMemory();
        ctl.stop();
        // Later activity events no longer reach the disposed view.
        assertCalls(gone, "onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy");
        dispose(2);
        // The kept view saw pause, low memory and stop, then only onDestroy when it was disposed.
        assertCalls(kept, "onCreate", "onStart", "onResume", "onPause", "onLowMemory", "onStop", "onDestroy");
        assertTrue(activity.lifecycleListeners.isEmpty());
    }

    @Test
    public void withoutPlayServicesTheViewSaysSo() {
        // With Play services reported missing, there is no delegate and the view shows a message
        // instead; destroying the activity still disposes the view.
        MapViewController.playServicesAvailable = false;
        StreetViewPlatformView v = create(1, 1, 2);
        assertNull(delegate(v));
        assertEquals("Google Play services is not available.", ((TextView) v.mapView.getChildAt(0)).getText().toString());
        activity.onLowMemory();
        ctl.pause().stop().destroy();
        assertTrue(v.disposed);
        assertTrue(activity.lifecycleListeners.isEmpty());
    }
}
