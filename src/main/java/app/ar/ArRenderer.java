/*
 * Runs one AR frame at a time, called from ArSurfaceView on the main looper. onSurfaceCreated
 * makes the camera texture, onSurfaceChanged records the size, and onDrawFrame updates the session
 * and pushes the results into the view's state and the model renderer. The session starts null and
 * dispose clears it, so every use of it checks for null first.
 */
package app.ar;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;

import com.google.ar.core.Anchor;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;

import java.util.ArrayList;
import java.util.HashMap;

import app.plugin.TaskRunnable;
import geometry.PoseConverter;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the AR view and runs its per-frame update: camera background, planes and world origin,
 * then the frame poll (planes, cloud anchors, images), the pending tap, node transforms for the
 * model renderer and the light estimate.
 */
public final class ArRenderer implements GLSurfaceView.Renderer {
    public final AndroidARView view;
    public Session session;
    public int viewWidth;
    public int viewHeight;
    /**
     * Reset by onSurfaceChanged so the new size is sent to the session once.
     */
    public boolean displayGeometrySet;
    public boolean viewportSet;
    public final PlaneRenderer planeRenderer = new PlaneRenderer();
    public final AxesRenderer axesRenderer = new AxesRenderer();
    private final float[] projection = new float[16];
    private final float[] viewMatrix = new float[16];

    public ArRenderer(AndroidARView view) {
        this.view = view;
    }

    /** Tells the session the view's rotation and size once both are known. */
    public void updateDisplayGeometry() {
        // Waits for both a session and a positive size, and after one success does nothing until
        // onSurfaceChanged clears the flag. Without a display, the rotation is sent as 0.
        if (session == null || displayGeometrySet || viewWidth <= 0 || viewHeight <= 0) return;
        Display display = view.glSurfaceView == null ? null : view.glSurfaceView.getDisplay();
        session.setDisplayGeometry(display == null ? 0 : display.getRotation(), viewWidth, viewHeight);
        displayGeometrySet = true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        view.cameraTexture.textureId = textures[0];
        // Without a session, the texture id is kept only in cameraTexture.
        if (session != null) session.setCameraTextureName(textures[0]);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        viewportSet = true;
        viewWidth = width;
        viewHeight = height;
        displayGeometrySet = false;
        updateDisplayGeometry();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        AndroidARView v = view;
        Session s = session;
        // Nothing is drawn, not even a clear, before a session exists or after dispose.
        if (s == null || v.disposed) return;
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        updateDisplayGeometry();
        Frame frame;
        try {
            // A failed update is logged and the frame is skipped, leaving currentFrame at the
            // previous frame.
            frame = s.update();
        } catch (Exception e) {
            Log.e("AndroidARView", "Error updating session: " + e.getMessage());
            return;
        }
        v.currentFrame = frame;
        v.cameraTexture.draw(frame);
        Camera camera = frame.getCamera();
        // Planes, the world origin and tap hit tests only run while the camera is tracking; the
        // camera background is drawn either way.
        boolean tracking = camera.getTrackingState() == TrackingState.TRACKING;
        if (tracking) {
            camera.getProjectionMatrix(projection, 0, 0.1f, 100f);
            camera.getViewMatrix(viewMatrix, 0);
            if (v.showPlanes) planeRenderer.draw(s.getAllTrackables(Plane.class), viewMatrix, projection);
            if (v.showWorldOrigin) {
                // The origin anchor is created once, at the identity pose, on the first tracking
                // frame with showWorldOrigin on, and is reused after that.
                if (v.worldOriginAnchor == null) v.worldOriginAnchor = s.createAnchor(Pose.IDENTITY);
                float[] origin = new float[16];
                v.worldOriginAnchor.getPose().toMatrix(origin, 0);
                axesRenderer.draw(frame, origin);
            }
        }
        if (v.taskDispatcher != null) v.taskDispatcher.onResult(frame.getTimestamp());

        MotionEvent tap;
        // The tap is taken and cleared under the lock. A tap handed over after this point waits
        // for the next frame, and no tap is handled twice.
        synchronized (v.touchLock) {
            tap = v.pendingTouch;
            v.pendingTouch = null;
        }
        if (tap != null) {
            if (tracking) {
                ArrayList<HashMap<String, Object>> hits = new ArrayList<>();
                for (HitResult hit : frame.hitTest(tap)) {
                    HashMap<String, Object> h = new HashMap<>();
                    // Plane hits are typed 1 and hits on any other trackable are typed 2.
                    h.put("type", hit.getTrackable() instanceof Plane ? 1 : 2);
                    h.put("distance", (double) hit.getDistance());
                    h.put("worldTransform", PoseConverter.toArray(hit.getHitPose()));
                    hits.add(h);
                }
                v.activity.runOnUiThread(new TaskRunnable(16, v, hits));
            }
            // The event is recycled even when the camera is not tracking, so such a tap is dropped
            // rather than retried.
            tap.recycle();
        }

        ModelRenderer models = v.modelRenderer;
        float[] local = new float[16];
        float[] anchorMatrix = new float[16];
        float[] world = new float[16];
        // Iterates a copy of the nodes, so changes to the map do not disturb this loop.
        for (SimpleNode node : new ArrayList<>(v.nodes.values())) {
            if (node.transformation == null || node.transformation.size() < 16) continue;
            AndroidARView.toMatrix(node.transformation, local);
            // scaleM scales only the first three columns, so the node grows about its own origin
            // and its translation stays put.
            if (v.scaleFactor != 1f) Matrix.scaleM(local, 0, v.scaleFactor, v.scaleFactor, v.scaleFactor);
            Anchor anchor = node.anchorName == null ? null : v.anchors.get(node.anchorName);
            // A node whose anchor is gone gets no transform update this frame.
            if (node.anchorName != null && anchor == null) continue;
            if (anchor != null) {
                anchor.getPose().toMatrix(anchorMatrix, 0);
                // World = anchor pose × local, so the local matrix is applied in the anchor's
                // frame.
                Matrix.multiplyMM(world, 0, anchorMatrix, 0, local, 0);
                models.updateTransform(node.name, world);
            } else {
                models.updateTransform(node.name, local);
            }
        }
        // The light estimate is handed to TaskRunnable kind 21 on the model renderer's handler.
        if (frame.getLightEstimate() != null) models.handler.post(new TaskRunnable(21, models, frame.getLightEstimate()));
    }
}
