/*
 * Drives the AR view through its method channel and checks what each call does to the session,
 * renderers and reported events. Each test calls methods such as init, getCameraPose or
 * updateImageTrackingSettings. It then sets fields on the session, its planes, images and hit
 * results, advances frames or time, and asserts on the config, light intensities, channel events
 * or replies. Several tests first check the state before init (no session, no frame, an empty
 * plane list or an error) and then after it. The FanGl shadow keeps the last GL vertex data and
 * draw count so the plane drawing can be inspected.
 */
package app.ar;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.view.MotionEvent;
import base.FlutterEngine;
import channels.FlutterException;
import com.google.android.filament.LightManager;
import com.google.ar.core.*;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class ArViewTest extends ArBase {
    /** Keeps the last vertex array and fan that the plane renderer hands to GL. */
    @Implements(GLES20.class)
    public static class FanGl {
        /**
         * Static and overwritten by every call, so only the last vertex array handed to GL is
         * kept.
         */
        static FloatBuffer vertices;
        /**
         * The vertex count of the last glDrawArrays call, overwritten the same way.
         */
        static int count;

        @Implementation
        protected static void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, Buffer ptr) {
            // The cast assumes float vertex data; any other buffer type would throw
            // ClassCastException here.
            vertices = (FloatBuffer) ptr;
        }

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            // Qualified with the class name because the parameter of the same name shadows the
            // field.
            FanGl.count = count;
        }
    }

    /**
     * Writes a blank RGB square PNG of the given side to a temp file that is deleted at JVM exit,
     * and returns its path. The sides 400 and 100 give one image the tracking setup accepts and
     * one it rejects for quality.
     */
    static String png(int size) throws Exception {
        File f = File.createTempFile("img", ".png");
        f.deleteOnExit();
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    /**
     * Reads light 0 as the sun and light 1 as the fill, compared within 0.01.
     */
    void assertLights(float sun, float fill) {
        List<LightManager.Light> l = view.modelRenderer.engine.lightManager.lights;
        assertEquals(sun, l.get(0).intensity, 0.01);
        assertEquals(fill, l.get(1).intensity, 0.01);
    }

    long stamp() {
        // Answers 0 while there is no frame, so a timestamp can be taken before the first frame.
        return view.currentFrame == null ? 0 : view.currentFrame.getTimestamp();
    }

    @Test
    public void initConfiguresOneSessionAndStartsFrames() {
        // A multiplier of 0.5 on base intensities of 100000 and 20000 gives the 50000 and 10000
        // checked below.
        assertNull(call(VC, "init", map("planeDetectionConfig", 3, "lightIntensityMultiplier", 0.5, "showWorldOrigin", true)));
        Session s = view.session;
        Config c = s.getConfig();
        assertEquals(asList(Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL, Config.DepthMode.AUTOMATIC, Config.UpdateMode.BLOCKING,
                Config.FocusMode.AUTO), asList(c.planeFindingMode, c.depthMode, c.updateMode, c.focusMode));
        assertFalse(s.paused);
        idleFor(40);
        assertNotNull(view.currentFrame);
        assertLights(50000, 10000);
        assertFalse(view.textureView.isOpaque());
        assertTrue(s.anchors.contains(view.worldOriginAnchor));
        // With depth unsupported, a second init keeps the same session and turns depth off.
        // Leaving out showWorldOrigin removes the origin anchor.
        s.depthSupported = false;
        init("planeDetectionConfig", 1);
        assertSame(s, view.session);
        assertEquals(Config.PlaneFindingMode.HORIZONTAL, s.getConfig().planeFindingMode);
        assertEquals(Config.DepthMode.DISABLED, s.getConfig().depthMode);
        assertNull(view.worldOriginAnchor);
        assertTrue(s.anchors.isEmpty());
        // An init without arguments disables plane finding but keeps the earlier 0.5 multiplier,
        // so the lights stay at 50000 and 10000.
        init();
        assertEquals(Config.PlaneFindingMode.DISABLED, s.getConfig().planeFindingMode);
        assertLights(50000, 10000);
    }

    @Test
    public void arCoreInstallIsAskedOnceAndAnUnfitDeviceIsAnError() {
        // While ARCore is not installed, the first init only asks for installation and creates no
        // session.
        ArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED;
        init();
        assertNull(view.session);
        ArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED;
        // A second init in the same state throws the user-declined exception out of send itself.
        assertThrows(UnavailableUserDeclinedInstallationException.class, () -> send(VC, "init", map()));
        assertNull(view.session);
        ArCoreApk.availability = ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;
        // An incapable device is reported to Dart as a FlutterException with code ARCore.
        FlutterException e = assertThrows(FlutterException.class, () -> call(VC, "init", map()));
        assertEquals("ARCore", e.code);
        assertEquals("ARCore not compatible with this device", e.getMessage());
    }

    @Test
    public void cameraPoseIsItsSixteenNumberMatrix() {
        init();
        // Before any frame carries a pose, the call fails instead of answering.
        assertEquals("could not get camera pose", assertThrows(FlutterException.class, () -> call(VC, "getCameraPose", null)).getMessage());
        view.session.cameraPose = turned();
        frame();
        // After a frame the camera pose comes back as the 16-number matrix of the pose.
        assertMatrix(TURNED, call(VC, "getCameraPose", null));
        assertEquals("could not get anchor pose", assertThrows(FlutterException.class,
                () -> call(VC, "getAnchorPose", map("anchorId", "none"))).getMessage());
    }

    @Test
    public void lightMultiplierIsClampedAndScalesBothLights() {
        init();
        // Each row is {multiplier, sun, fill}. 2 doubles the base; 0 and -3 give 1000, i.e. 0.01 ×
        // 100000, so the multiplier is clamped to 0.01; NaN gives the base, acting as 1.
        float[][] cases = {{2, 200000, 40000}, {0, 1000, 200}, {Float.NaN, 100000, 20000}, {-3, 1000, 200}};
        for (float[] c : cases) {
            assertNull(call(VC, "setLightIntensityMultiplier", map("multiplier", (double) c[0])));
            assertLights(c[1], c[2]);
        }
        // Leaving the multiplier out resets it to 1.
        call(VC, "setLightIntensityMultiplier", map());
        assertLights(100000, 20000);
        call(VC, "setLightIntensityMultiplier", map("multiplier", 0.5));
        // A valid estimate of 0.8 with the multiplier 0.5 gives 0.8 × 0.5 × 100000 = 40000 and 0.8
        // × 0.5 × 20000 = 8000.
        view.session.lightEstimate = new LightEstimate(LightEstimate.State.VALID, 0.8f, new float[]{1, 0.5f, 0.25f, 1});
        frame();
        assertLights(40000, 8000);
        List<LightManager.Light> l = view.modelRenderer.engine.lightManager.lights;
        // The color correction's third channel, 0.25, tints only the sun; the fill keeps 1.
        assertEquals(0.25f, l.get(0).color[2], 0);
        assertEquals(1f, l.get(1).color[2], 0);
    }

    @Test
    public void detectedPlanesAreTheTrackedTopLevelOnes() {
        // Before init the call answers an empty list rather than an error.
        assertEquals(Collections.emptyList(), call(VC, "getDetectedPlanes", null));
        init("showAnimatedGuide", true);
        Plane floor = new Plane(Plane.Type.HORIZONTAL_UPWARD_FACING, turned(), 2, 3);
        Plane merged = new Plane(Plane.Type.HORIZONTAL_UPWARD_FACING, Pose.IDENTITY, 1, 1);
        merged.subsumedBy = floor;
        Plane lost = new Plane(Plane.Type.VERTICAL, Pose.IDENTITY, 1, 1);
        lost.trackingState = TrackingState.PAUSED;
        view.session.planes.add(lost);
        // With only a paused plane, the animated guide stays on.
        frame();
        assertTrue(view.showAnimatedGuide);
        // The merged plane is subsumed by the floor, so only the tracked top-level floor is
        // reported.
        view.session.planes.addAll(asList(merged, floor));
        List<?> planes = (List<?>) call(VC, "getDetectedPlanes", null);
        assertEquals(1, planes.size());
        Map<?, ?> p = (Map<?, ?>) planes.get(0);
        assertEquals("HORIZONTAL_UPWARD_FACING", p.get("type"));
        assertEquals(asList(2.0, 3.0), asList(p.get("extentX"), p.get("extentZ")));
        assertMatrix(TURNED, p.get("centerPose"));
        // The next frame sees a tracked plane and turns the guide off.
        frame();
        assertFalse(view.showAnimatedGuide);
    }

    @Test
    @org.robolectric.annotation.Config(shadows = FanGl.class)
    public void shownPlanesAreDrawnAsClosedFans() {
        init("showPlanes", true);
        view.renderer.planeRenderer.programId = 1;
        // Extents 2 by 4 give half-extents of 1 and 2.
        view.session.planes.add(new Plane(Plane.Type.HORIZONTAL_UPWARD_FACING, Pose.IDENTITY, 2, 4));
        frame();
        // Six vertices of three floats each (18 floats). The last one sits at (-1, 0, -2), which
        // closes the fan at a corner.
        assertEquals(6, FanGl.count);
        float[] v = new float[18];
        FanGl.vertices.get(v);
        assertEquals(asList(-1f, 0f, -2f), asList(v[15], v[16], v[17]));
    }

    @Test
    public void imageTrackingIsConfiguredFromUsableImages() throws Exception {
        String big = png(400), small = png(100);
        assertEquals("Session not initialized", assertThrows(FlutterException.class,
                () -> call(VC, "precompileImageTrackingDatabase", map("trackingImagePaths", asList(big)))).getMessage());
        // The 100-pixel image is refused with an onError. The database then holds only the
        // 400-pixel image, and the setup still reports success.
        init("trackingImagePaths", asList(big, small));
        flush();
        assertTrue(said(VC).get(0).startsWith("onError:Image '" + small + "' has insufficient quality"));
        assertEquals("onImageTrackingConfigured:{success=true}", said(VC).get(1));
        assertEquals(asList(big), view.session.getConfig().augmentedImageDatabase.names);
        // The precompile answers only after flush, so its reply is read afterwards.
        FlutterEngine.Reply r = send(VC, "precompileImageTrackingDatabase", map("trackingImagePaths", asList(big)));
        flush();
        assertEquals(map("success", true, "imageCount", 1), r.result());
        assertNull(call(VC, "updateImageTrackingSettings", map("trackingImagePaths", asList(big))));
        flush();
        // Updating with the same paths as the precompiled database reuses that exact database
        // object.
        assertSame(view.precompiledDatabase, view.session.getConfig().augmentedImageDatabase);
        call(VC, "updateImageTrackingSettings", map("trackingImagePaths", asList(small)));
        flush();
        // said(VC) accumulates every message, so this index counts all earlier ones. A set made
        // only of rejected images reports failure.
        assertEquals("onImageTrackingConfigured:{success=false}", said(VC).get(4));
        call(VC, "updateImageTrackingSettings", map("trackingImagePaths", asList("/no/such.png")));
        flush();
        // A missing file gives an error naming the path, then a failed configuration.
        assertEquals(asList("onError:Error setting up image tracking: /no/such.png", "onImageTrackingConfigured:{success=false}"),
                said(VC).subList(5, 7));
    }

    @Test
    public void imagesAreReportedOnceOrEveryInterval() {
        init();
        AugmentedImage poster = new AugmentedImage("poster", turned());
        view.session.images.add(poster);
        idleFor(1000);
        // A still image is reported once over a second of frames, not once per frame.
        assertEquals(1, events(VC).size());
        Map<?, ?> seen = (Map<?, ?>) events(VC).get(0).arguments;
        assertEquals("poster", seen.get("imageName"));
        assertMatrix(TURNED, seen.get("transformation"));
        // Images held only at their last known pose are not reported again, even after stopping
        // and resuming tracking.
        poster.trackingMethod = AugmentedImage.TrackingMethod.LAST_KNOWN_POSE;
        poster.trackingState = TrackingState.STOPPED;
        frame();
        poster.trackingState = TrackingState.TRACKING;
        frame();
        assertEquals(1, events(VC).size());
        poster.trackingMethod = AugmentedImage.TrackingMethod.FULL_TRACKING;
        frame();
        // Returning to full tracking reports the image again.
        assertEquals(2, events(VC).size());
        call(VC, "updateImageTrackingSettings", map("continuousImageTracking", true, "imageTrackingUpdateIntervalMs", 300));
        idleFor(1000);
        // Continuous tracking at 300 ms adds four reports over 1000 ms, giving six in all.
        assertEquals(6, events(VC).size());
    }

    @Test
    public void aTapThatStartsNoGestureReportsItsHits() {
        init();
        frame();
        view.session.hitResults.add(new HitResult(turned(), 1.5f, new Plane(Plane.Type.VERTICAL, Pose.IDENTITY, 1, 1)));
        // A hit without a trackable is a point hit (type 2); the plane hit is type 1. Distances
        // come back as doubles.
        view.session.hitResults.add(new HitResult(Pose.IDENTITY, 2, null));
        // The tap is only queued; its hits are reported on the following frame.
        view.glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        frame();
        List<?> hits = (List<?>) events(VC).get(0).arguments;
        assertEquals("onPlaneOrPointTap", events(VC).get(0).method);
        Map<?, ?> hit = (Map<?, ?>) hits.get(0);
        assertEquals(asList(1, 1.5, 2, 2.0), asList(hit.get("type"), hit.get("distance"),
                ((Map<?, ?>) hits.get(1)).get("type"), ((Map<?, ?>) hits.get(1)).get("distance")));
        assertMatrix(TURNED, hit.get("worldTransform"));
        // While the camera is not tracking, a tap produces no event.
        view.session.cameraTrackingState = TrackingState.PAUSED;
        view.glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        frame();
        assertEquals(1, events(VC).size());
    }

    @Test
    public void snapshotAnswersPngBytes() throws Exception {
        init();
        // Before any layout the snapshot fails.
        assertThrows(FlutterException.class, () -> call(VC, "snapshot", null));
        layout(64, 48);
        FlutterEngine.Reply r = send(VC, "snapshot", null);
        // Waits up to 10 s for the PixelCopier thread, so the copy has finished before idle runs
        // the posted reply.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("PixelCopier")) t.join(10_000);
        idle();
        byte[] png = (byte[]) r.result();
        Bitmap b = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The PNG has the laid-out size of 64 by 48.
        assertEquals(asList(64, 48), asList(b.getWidth(), b.getHeight()));
    }

    @Test
    public void activityLifecyclePausesAndResumesSessionAndFrames() {
        // Lifecycle changes before init start no frames.
        ctl.pause().resume();
        idleFor(100);
        assertNull(view.currentFrame);
        init();
        Session s = view.session;
        ctl.pause();
        // Taken after pause; an unchanged timestamp shows that no frames were produced while
        // paused.
        long t = stamp();
        idleFor(100);
        assertTrue(s.paused);
        assertEquals(t, stamp());
        ctl.resume();
        idleFor(100);
        assertFalse(s.paused);
        assertTrue(stamp() > t);
        // Stop and start behave like pause and resume.
        ctl.pause().stop();
        t = stamp();
        idleFor(100);
        assertEquals(t, stamp());
        ctl.start().resume();
        idleFor(100);
        assertTrue(stamp() > t);
        com.google.android.filament.Engine engine = view.modelRenderer.engine;
        // The dispose reply stays unanswered, but the session is closed, the engine destroyed and
        // all three channel handlers removed.
        assertFalse(send(VC, "dispose", null).done);
        assertTrue(s.closed && engine.destroyed);
        assertFalse(act.flutterEngine.hasHandler(VC) || act.flutterEngine.hasHandler(AC) || act.flutterEngine.hasHandler(OC));
        // After dispose, resuming the activity starts no frames.
        ctl.pause().resume();
        idleFor(100);
        assertNull(view.currentFrame);
    }

    @Test
    public void layoutResizesTheSessionDisplay() {
        // A layout before init is kept by the renderer and handed to the session when init creates
        // it; later layouts resize the session display directly.
        layout(640, 480);
        assertEquals(asList(640, 480), asList(view.renderer.viewWidth, view.renderer.viewHeight));
        init();
        Session s = view.session;
        assertEquals(asList(640, 480), asList(s.displayWidth, s.displayHeight));
        layout(320, 200);
        assertEquals(asList(320, 200), asList(s.displayWidth, s.displayHeight));
    }
}
