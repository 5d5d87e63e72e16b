/*
 * Drives the update channel of MainActivity against static AppUpdateManager fields. setUp and
 * tearDown reset those fields, so no test inherits another's store state. Tests set availability,
 * version code and install status through available, then check what check, start and complete
 * answer, how many flows were started, and the running and finished flags of inAppReviewFlow.
 * resume cycles the activity through pause and resume and idles the looper, which is when an
 * update already in progress is started again.
 */
package com.tallavex.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import appupdate.AppUpdateManager;
import base.FlutterEngine;
import channels.BinaryMethodCodec;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import update.UpdateState;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {
    private static final String CH = UpdateState.CHANNEL;
    private ActivityController<MainActivity> ctl;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The reset comes before the activity is built, so the activity starts from default store
        // state.
        AppUpdateManager.reset();
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        activity = ctl.get();
    }

    @After
    public void tearDown() {
        AppUpdateManager.reset();
    }

    private Object call(String method, Object args) {
        return Dart.call(activity, CH, method, args);
    }

    private FlutterEngine.Reply invoke(String method, Object args) {
        // Unlike call, this does not idle the looper, so the reply can still be pending; that lets
        // two starts overlap.
        return activity.flutterEngine.invoke(CH, BinaryMethodCodec.INSTANCE, method, args);
    }

    private void available(int availability, Integer versionCode, int installStatus) {
        AppUpdateManager.updateAvailability = availability;
        AppUpdateManager.availableVersionCode = versionCode;
        AppUpdateManager.installStatus = installStatus;
    }

    private void resume() {
        ctl.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, Object> info(boolean available, Integer versionCode, boolean downloaded, boolean downloading) {
        Map<String, Object> m = new HashMap<>();
        m.put("available", available);
        m.put("versionCode", versionCode);
        m.put("downloaded", downloaded);
        m.put("downloading", downloading);
        return m;
    }

    private static Map<String, Object> flexible() {
        return Collections.singletonMap("flexible", true);
    }

    @Test
    public void checkAnswersTheStoreInfo() {
        // With nothing set, no update is available and the version code is null.
        assertEquals(info(false, null, false, false), call("check", null));
        available(2, 42, 2);
        assertEquals(info(true, 42, false, true), call("check", null));
        // Availability 1 with install status 11 still reports available, and reports it as
        // downloaded rather than downloading.
        available(1, 42, 11);
        assertEquals(info(true, 42, true, false), call("check", null));
        available(3, 42, 3);
        assertEquals(info(true, 42, false, true), call("check", null));
    }

    @Test
    public void checkFailureIsUnavailableError() {
        AppUpdateManager.infoFailure = new IllegalStateException("no store");
        assertEquals("UNAVAILABLE", Dart.errorCode(Dart.send(activity, CH, "check", null)));
    }

    @Test
    public void startAnswersTheFlowOutcome() {
        // With no update available, start answers unavailable without starting a flow.
        assertEquals("unavailable", call("start", null));
        assertEquals(0, AppUpdateManager.flowsStarted);
        available(2, 42, 0);
        // Flow result 0 answers cancelled, 1 answers unavailable, and -1 answers started.
        AppUpdateManager.flowResult = 0;
        assertEquals("cancelled", call("start", null));
        AppUpdateManager.flowResult = 1;
        assertEquals("unavailable", call("start", null));
        AppUpdateManager.flowResult = -1;
        assertEquals("started", call("start", flexible()));
        assertEquals(3, AppUpdateManager.flowsStarted);
        // When the store info fails, start answers unavailable and starts no flow, so the count
        // stays at 3.
        AppUpdateManager.infoFailure = new IllegalStateException("no store");
        assertEquals("unavailable", call("start", null));
        assertEquals(3, AppUpdateManager.flowsStarted);
        assertFalse(activity.inAppReviewFlow.running);
    }

    @Test
    public void secondStartWhileOneRunsIsCancelled() {
        available(2, 42, 0);
        FlutterEngine.Reply first = invoke("start", flexible());
        // The first start is still pending and the flow is marked running.
        assertTrue(activity.inAppReviewFlow.running);
        FlutterEngine.Reply second = invoke("start", flexible());
        shadowOf(Looper.getMainLooper()).idle();
        // The overlapping start answers cancelled without a flow of its own, and only two flows
        // are started in all.
        assertEquals("cancelled", second.result());
        assertEquals("started", first.result());
        assertFalse(activity.inAppReviewFlow.running);
        assertEquals("started", call("start", flexible()));
        assertEquals(2, AppUpdateManager.flowsStarted);
    }

    @Test
    public void completeInstallsOnlyADownloadedUpdate() {
        // Without a downloaded update there is nothing to install.
        assertEquals("unavailable", call("complete", null));
        available(1, 42, 11);
        assertEquals("started", call("complete", null));
        assertEquals(1, AppUpdateManager.updatesCompleted);
    }

    @Test
    public void completeWithoutStoreIsUnavailable() {
        AppUpdateManager.storeAvailable = false;
        // The flag is cleared before a second activity is built, and call uses this new activity.
        activity = Dart.start();
        available(1, 42, 11);
        assertEquals("unavailable", call("complete", null));
        assertEquals(0, AppUpdateManager.updatesCompleted);
    }

    @Test
    public void resumeRestartsAnUpdateInProgressUntilFinished() {
        available(2, 42, 0);
        resume();
        // Availability 2 alone does not start a flow on resume.
        assertEquals(0, AppUpdateManager.flowsStarted);
        available(3, 42, 2);
        resume();
        resume();
        // Availability 3 starts a flow again on each of the two resumes.
        assertEquals(2, AppUpdateManager.flowsStarted);
        assertFalse(activity.inAppReviewFlow.running);
        assertEquals("started", call("start", null));
        assertTrue(activity.inAppReviewFlow.finished);
        resume();
        // One more resume after the finished start raises the count to 3.
        assertEquals(3, AppUpdateManager.flowsStarted);
        // A check sent at this point is still unanswered after the looper idles.
        assertFalse(Dart.send(activity, CH, "check", null).done);
    }

    @Test
    public void destroyUnregistersTheListenerAndHandler() {
        UpdateState state = activity.inAppReviewFlow;
        // The listener is registered while the activity is created.
        assertTrue(state.manager.registry.listeners.contains(state.listenerHolder));
        ctl.pause().stop().destroy();
        assertTrue(state.released);
        // Destroying the activity stops receiving, clears the listeners and removes the channel
        // handler.
        assertFalse(state.manager.registry.receiving);
        assertTrue(state.manager.registry.listeners.isEmpty());
        assertFalse(activity.flutterEngine.hasHandler(CH));
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        // A method the channel does not handle answers not-implemented rather than an error.
        assertTrue(Dart.send(activity, CH, "flexibleUpdate", null).notImplemented());
    }
}
