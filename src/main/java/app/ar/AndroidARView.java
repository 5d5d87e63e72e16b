/*
 * Hosts one AR platform view. The constructor wires a GL view, three method channels, touch,
 * layout and lifecycle listeners, and registers the view by id. ArRenderer draws frames on the
 * main looper through ArSurfaceView and reads the session, node, anchor and touch state kept here.
 * Background work such as image databases and model loading runs on a single-thread executor,
 * which hands results back through queueEvent or runOnUiThread. dispose tears everything down
 * once, in an order that makes later frames return early.
 */
package app.ar;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ar.core.Anchor;
import com.google.ar.core.AugmentedImageDatabase;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.ImageInsufficientQualityException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.platform.PlatformBridge;
import app.plugin.PluginHandler;
import app.plugin.TaskRunnable;
import channels.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import messaging.BinaryMessenger;

/**
 * The AR platform view: an ARCore session drawn into a GLSurfaceView, with glTF models drawn by
 * the Filament ModelRenderer on a TextureView above it. Flutter drives it through three channels,
 * "com.tallavex.realestate/ar_view_<id>" (session: PlatformBridge), "ar_anchors_<id>"
 * (AnchorMethodHandler) and "ar_objects_<id>" (nodes: PluginHandler 14; gesture events go out on
 * it too).
 */
public final class AndroidARView implements PlatformView {
    /**
     * Live views by id. The constructor adds each one, replacing any earlier view with the same
     * id, and dispose removes it.
     */
    public static final LinkedHashMap<Integer, AndroidARView> registry = new LinkedHashMap<>();
    /**
     * Static, so it holds the asset manager of the most recently constructed view; loadAssetBytes
     * and buildNodeMap read from it.
     */
    static AssetManager assets;

    public final Activity activity;
    public final Context context;
    public final int viewId;
    public final ViewGroup rootView;
    public final ArRenderer renderer;
    public final GLSurfaceView glSurfaceView;
    public TextureView textureView;
    public final ModelRenderer modelRenderer = new ModelRenderer();
    public final BackgroundRenderer cameraTexture = new BackgroundRenderer();
    public final MethodChannel channel;
    public final MethodChannel anchorChannel;
    public final MethodChannel gestureChannel;
    /**
     * A single thread, so image databases and model loads run one after another in submission
     * order. dispose shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ActivityLifecycleHandler lifecycleHandler = new ActivityLifecycleHandler(this);
    public Session session;
    public jb.TaskDispatcher taskDispatcher;
    public boolean resumeRequested;
    public boolean initialized;
    public boolean installPrompted;
    public boolean disposed;
    public boolean showFeaturePoints;
    public boolean showPlanes;
    public boolean showWorldOrigin;
    public boolean showAnimatedGuide;
    public Anchor worldOriginAnchor;
    /**
     * ArRenderer writes this on every successful session update, and dispose clears it. It is
     * volatile so that readers on other threads see the latest frame.
     */
    public volatile Frame currentFrame;

    /**
     * Anchors, the node names under them and their pose matrices are all keyed by anchor name. The
     * anchor listeners and addNode fill these maps.
     */
    public final Map<String, Anchor> anchors = new LinkedHashMap<>();
    public final Map<String, ArrayList> anchorNodes = new LinkedHashMap<>();
    public final Map<String, float[]> transforms = new LinkedHashMap<>();
    public SessionHolder cloudAnchorHandler;

    public final LinkedHashMap<String, SimpleNode> nodes = new LinkedHashMap<>();
    /**
     * Uniform scale that ArRenderer applies to every node's local matrix each frame; 1 means no
     * scaling.
     */
    public float scaleFactor = 1f;
    public boolean panEnabled;
    public boolean rotateEnabled;
    public boolean panning;
    public boolean rotating;
    public float lastAngle;
    public String activeNodeName;
    /**
     * Guards pendingTouch, which ArRenderer takes and clears once per frame so each tap is
     * hit-tested at most once.
     */
    public final Object touchLock = new Object();
    public MotionEvent pendingTouch;

    public final LinkedHashMap<String, Long> imageCooldown = new LinkedHashMap<>();
    public final Set<String> detectedImages = new HashSet<>();
    public boolean continuousImageTracking;
    /**
     * Defaults to one second; updateImageTracking replaces it only when it is given an interval.
     */
    public long imageTrackingIntervalMs = 1000L;
    /**
     * When precompiledPaths equals the requested path list, updateImageTracking reuses this
     * database instead of building a new one.
     */
    public volatile AugmentedImageDatabase precompiledDatabase;
    public volatile List<String> precompiledPaths;

    public AndroidARView(Activity activity, Context context, BinaryMessenger messenger, int viewId, Map<String, Object> creationParams) {
        this.activity = activity;
        this.context = context;
        this.viewId = viewId;
        assets = context.getAssets();
        renderer = new ArRenderer(this);
        glSurfaceView = new ArSurfaceView(context, renderer);
        rootView = new FrameLayout(context);
        // -1 is MATCH_PARENT, so the GL view fills the frame layout.
        rootView.addView(glSurfaceView, new FrameLayout.LayoutParams(-1, -1));
        channel = new MethodChannel(messenger, "com.tallavex.realestate/ar_view_" + viewId);
        anchorChannel = new MethodChannel(messenger, "com.tallavex.realestate/ar_anchors_" + viewId);
        gestureChannel = new MethodChannel(messenger, "com.tallavex.realestate/ar_objects_" + viewId);
        // Handlers are set before the view is registered, and dispose clears them again so calls
        // no longer reach a torn-down view.
        channel.setMethodCallHandler(new PlatformBridge(0, context, this));
        anchorChannel.setMethodCallHandler(new AnchorMethodHandler(this));
        gestureChannel.setMethodCallHandler(new PluginHandler(14, this));
        glSurfaceView.setOnTouchListener(new GestureTouchListener(this));
        glSurfaceView.addOnLayoutChangeListener(new LayoutChangeListener(this));
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleHandler);
        registry.put(viewId, this);
    }

    @Override
    public android.view.View getView() {
        return rootView;
    }

    /** Runs after the first "init": rendering starts, and the model renderer is set up on the main thread. */
    public void completeInitialization() {
        resumeRequested = true;
        startRendering();
        // ViewSetupTask kind 1 is posted rather than run inline, so it runs on the main thread
        // after this method returns, even when this method is called from the main thread.
        new Handler(Looper.getMainLooper()).post(new ViewSetupTask(this, 1));
    }

    /** Creates the Filament renderer and its TextureView overlay. */
    public void initialize() {
        // Does nothing once disposed, so a late call cannot recreate the renderer. ViewSetupTask
        // kind 0 runs inline, on the calling thread, after modelRenderer.init.
        if (disposed) return;
        modelRenderer.init();
        new ViewSetupTask(this, 0).run();
    }

    public void startRendering() {
        // The session is read once into a local, so it cannot turn null between the check and the
        // resume call.
        Session s = session;
        if (s != null) {
            try {
                s.resume();
            } catch (Exception e) {
                // A failed resume is only logged. The GL view is resumed anyway, and onDrawFrame
                // catches the failing session update on each frame.
                Log.e("AndroidARView", "Error resuming session: " + e.getMessage());
            }
        }
        glSurfaceView.onResume();
    }

    public void stopRendering() {
        glSurfaceView.onPause();
    }

    @Override
    public void dispose() {
        if (disposed) return;
        // The flag is set first: it makes a second dispose return at once and makes onDrawFrame
        // skip any frame that is already queued.
        disposed = true;
        resumeRequested = false;
        stopRendering();
        activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleHandler);
        channel.setMethodCallHandler(null);
        anchorChannel.setMethodCallHandler(null);
        gestureChannel.setMethodCallHandler(null);
        registry.remove(viewId);
        executor.shutdown();
        // RendererTask kind 0 is posted to the model renderer's own handler, so it runs there
        // after any work already queued on it.
        modelRenderer.handler.post(new RendererTask(modelRenderer, 0));
        Session s = session;
        // Both references are cleared before close, so onDrawFrame, which returns on a null
        // session, sees null rather than a closed session.
        session = null;
        renderer.session = null;
        currentFrame = null;
        if (s != null) s.close();
    }

    /**
     * Sets how detected images are reported and, when paths are given, builds their database in
     * the background and configures the session with it ("onImageTrackingConfigured").
     */
    public void updateImageTracking(List paths, Boolean continuous, Number intervalMs) {
        // Anything but Boolean.TRUE, including null, turns continuous tracking off. A null
        // interval keeps the current one.
        continuousImageTracking = Boolean.TRUE.equals(continuous);
        if (intervalMs != null) imageTrackingIntervalMs = intervalMs.longValue();
        // Detection history and cooldowns are reset even when the method returns early for a
        // missing session or no paths.
        detectedImages.clear();
        imageCooldown.clear();
        Session s = session;
        if (s == null || paths == null || paths.isEmpty()) return;
        // The paths are copied before the background task starts, so later changes to the caller's
        // list do not reach it.
        List<String> list = new ArrayList<>(paths);
        executor.execute(() -> {
            try {
                // List.equals compares element by element in order, so the same paths given in
                // another order build a new database.
                AugmentedImageDatabase db = list.equals(precompiledPaths) ? precompiledDatabase : buildImageDatabase(s, list);
                // The session is configured through queueEvent, which runs on the main looper. The
                // flag passed is whether at least one image made it into the database.
                glSurfaceView.queueEvent(new ConfigTask(s, db, this, db.getNumImages() > 0));
            } catch (Exception e) {
                // Any failure, including an undecodable image, ends the whole build and is handed
                // to ErrorRunnable kind 1 on the UI thread.
                activity.runOnUiThread(new ErrorRunnable(this, e, 1));
            }
        });
    }

    /** Images too poor for tracking are reported ("onError") and left out. */
    public AugmentedImageDatabase buildImageDatabase(Session s, List<String> paths) throws IOException {
        AugmentedImageDatabase db = new AugmentedImageDatabase(s);
        for (String path : paths) {
            // Absolute paths are read from the file system; anything else goes through loadBytes,
            // as a URL or a Flutter asset.
            byte[] bytes = new File(path).isAbsolute() ? loadFileBytes(path) : loadBytes(path);
            Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // decodeByteArray returns null for unreadable bytes. That leads to this throw, so one
            // bad image fails the whole database.
            if (image == null) throw new IOException("Cannot decode image " + path);
            try {
                db.addImage(path, image);
            } catch (ImageInsufficientQualityException e) {
                // The skipped path is handed to TaskRunnable kind 15 on the UI thread, and the
                // loop goes on with the next path.
                activity.runOnUiThread(new TaskRunnable(15, this, path));
            }
        }
        return db;
    }

    /**
     * Registers a node {name, type, uri, transformation} (under an existing anchor when one is
     * given) and loads its model in the background. Completes with false for a missing name or
     * anchor or an unsupported type (which is also reported as "onError").
     */
    public CompletableFuture<Boolean> addNode(HashMap nodeMap, HashMap anchorMap) {
        CompletableFuture<Boolean> future = new CompletableFuture<>();
        try {
            String name = (String) nodeMap.get("name");
            // A missing or non-numeric type throws here, which completes the future exceptionally
            // rather than with false.
            int type = ((Number) nodeMap.get("type")).intValue();
            String anchorName = anchorMap == null ? null : (String) anchorMap.get("name");
            // When anchorMap is given without a name, containsKey(null) is checked, and that fails
            // the node unless some anchor is stored under a null key.
            if (name == null || (anchorMap != null && !anchors.containsKey(anchorName))) {
                future.complete(false);
                return future;
            }
            ArrayList<Double> transformation = new ArrayList<>();
            List<?> given = (List<?>) nodeMap.get("transformation");
            // Any transformation that is not exactly 16 numbers is replaced by the identity. i % 5
            // == 0 holds for 0, 5, 10 and 15, which is the diagonal of a 4x4 matrix.
            for (int i = 0; i < 16; i++) {
                transformation.add(given != null && given.size() == 16 ? ((Number) given.get(i)).doubleValue() : (i % 5 == 0 ? 1.0 : 0.0));
            }
            SimpleNode node = new SimpleNode(name, type, (String) nodeMap.get("uri"), transformation, anchorName);
            boolean supported = type >= 0 && type <= 4;
            // Only types 0 to 4 are registered and listed under their anchor. Other types are
            // still handed to NodeLoadRunnable, and the future gives false.
            if (supported) {
                nodes.put(name, node);
                if (anchorName != null) anchorNodes.computeIfAbsent(anchorName, k -> new ArrayList()).add(name);
            }
            // Loading happens on the executor, so the future completes before the model has
            // loaded.
            executor.execute(new NodeLoadRunnable(node, this));
            future.complete(supported);
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
        return future;
    }

    public static Pose hitTestPose(Frame frame, MotionEvent event) {
        List<HitResult> hits = frame.hitTest(event);
        // Only the first hit is used. ARCore orders hits by distance, so this is the nearest one.
        return hits.isEmpty() ? null : hits.get(0).getHitPose();
    }

    /** A node's position in world space, or null when it has no transform or its anchor is gone. */
    public float[] worldPosition(SimpleNode node) {
        if (node.transformation == null || node.transformation.size() < 16) return null;
        // Indices 12 to 14 hold the translation of a column-major matrix. For an anchored node,
        // the anchor's pose then moves that point into world space.
        float[] p = {node.transformation.get(12).floatValue(), node.transformation.get(13).floatValue(), node.transformation.get(14).floatValue()};
        if (node.anchorName == null) return p;
        Anchor anchor = anchors.get(node.anchorName);
        return anchor == null ? null : anchor.getPose().transformPoint(p);
    }

    /** The node nearest the hit point, within 0.3 m. */
    public SimpleNode findNodeAt(Pose pose) {
        SimpleNode best = null;
        // Starts at 0.3, so only nodes closer than that count. For example, nodes at 0.25 m and
        // then 0.1 m from the hit leave the second as best, and a lone node at exactly 0.3 m
        // returns null.
        double bestDistance = 0.3;
        for (SimpleNode node : nodes.values()) {
            float[] p = worldPosition(node);
            if (p == null) continue;
            double d = Math.sqrt(Math.pow(p[0] - pose.tx(), 2) + Math.pow(p[1] - pose.ty(), 2) + Math.pow(p[2] - pose.tz(), 2));
            if (d < bestDistance) {
                best = node;
                bestDistance = d;
            }
        }
        return best;
    }

    /** The on-screen node whose projection is nearest the screen centre. */
    public SimpleNode findNodeNearCenter(Frame frame) {
        Camera camera = frame.getCamera();
        float[] projection = new float[16], view = new float[16], viewProjection = new float[16], clip = new float[4];
        // Uses the same near and far planes as ArRenderer, 0.1 to 100.
        camera.getProjectionMatrix(projection, 0, 0.1f, 100f);
        camera.getViewMatrix(view, 0);
        Matrix.multiplyMM(viewProjection, 0, projection, 0, view, 0);
        SimpleNode best = null;
        float bestDistance = Float.MAX_VALUE;
        for (SimpleNode node : nodes.values()) {
            float[] p = worldPosition(node);
            if (p == null) continue;
            Matrix.multiplyMV(clip, 0, viewProjection, 0, new float[]{p[0], p[1], p[2], 1f}, 0);
            // A non-positive w means the point is behind the camera, so it is skipped before the
            // divide.
            if (clip[3] <= 0) continue;
            float x = clip[0] / clip[3], y = clip[1] / clip[3];
            // After dividing by w, on-screen points lie in -1..1 on both axes. The squared
            // distance from the centre picks the winner: (0.5, 0.5) scores 0.5 and loses to (0.2,
            // -0.6) at 0.4.
            if (Math.abs(x) > 1 || Math.abs(y) > 1) continue;
            if (x * x + y * y < bestDistance) {
                best = node;
                bestDistance = x * x + y * y;
            }
        }
        return best;
    }

    /** Angle (radians) of the line from the first to the second pointer. */
    public static float rotationAngle(MotionEvent event) {
        // With one pointer there is no line, so 0 is returned.
        if (event.getPointerCount() < 2) return 0f;
        // If pointer 1 is straight to the right of pointer 0 this gives 0. If it is straight
        // below, it gives π/2, because screen y grows downward.
        return (float) Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
    }

    /**
     * Copies the first 16 numbers of the list into out as floats; a shorter list throws.
     */
    public static void toMatrix(ArrayList list, float[] out) {
        for (int i = 0; i < 16; i++) {
            out[i] = ((Number) list.get(i)).floatValue();
        }
    }

    /** An http(s) URL, or a Flutter asset path. */
    public byte[] loadBytes(String uri) throws IOException {
        // Only the http and https prefixes count as URLs. Any other string is opened under
        // flutter_assets in the app's assets.
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            try (InputStream in = new URL(uri).openStream()) {
                return in.readAllBytes();
            }
        }
        try (InputStream in = context.getAssets().open("flutter_assets/" + uri)) {
            return in.readAllBytes();
        }
    }

    public static byte[] loadFileBytes(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }

    /** An Android asset path. */
    public static byte[] loadAssetBytes(String path) throws IOException {
        try (InputStream in = assets.open(path)) {
            return in.readAllBytes();
        }
    }

    /** The external resources (buffers, images) of a glTF file, by uri, read from Android assets. */
    public static LinkedHashMap buildNodeMap(String dir, byte[] gltf) throws Exception {
        return resources(dir, gltf, AndroidARView::loadAssetBytes);
    }

    /** The external resources of a glTF file, read like the model itself (loadBytes). */
    public LinkedHashMap mapNodes(String dir, byte[] gltf) throws Exception {
        return resources(dir, gltf, this::loadBytes);
    }

    interface Loader {
        byte[] load(String path) throws IOException;
    }

    /**
     * Reads the glTF JSON and walks buffers, then images. Each external uri is loaded once through
     * the given loader and keyed by that uri, in first-seen order.
     */
    static LinkedHashMap resources(String dir, byte[] gltf, Loader loader) throws Exception {
        JSONObject json = new JSONObject(new String(gltf, StandardCharsets.UTF_8));
        LinkedHashMap<String, ByteBuffer> map = new LinkedHashMap<>();
        for (String key : new String[]{"buffers", "images"}) {
            JSONArray items = json.optJSONArray(key);
            for (int i = 0; items != null && i < items.length(); i++) {
                String uri = items.getJSONObject(i).optString("uri", "");
                // An entry without a uri, such as a buffer held in the GLB binary chunk, or with
                // an embedded data: uri needs no loading. A uri shared by several entries is
                // loaded once.
                if (uri.isEmpty() || uri.startsWith("data:") || map.containsKey(uri)) continue;
                // Paths are joined with exactly one slash: dir "models" or "models/" with uri
                // "a.bin" both give "models/a.bin".
                map.put(uri, ByteBuffer.wrap(loader.load(dir.isEmpty() || dir.endsWith("/") ? dir + uri : dir + "/" + uri)));
            }
        }
        return map;
    }

    /**
     * The AR GL view. There is no GL thread here: queued events run on the main looper, and frames
     * run there too, every 16 ms while resumed and on requestRender().
     */
    static final class ArSurfaceView extends GLSurfaceView implements Runnable {
        final ArRenderer frames;
        final Handler main = new Handler(Looper.getMainLooper());
        boolean running;

        ArSurfaceView(Context context, ArRenderer frames) {
            super(context);
            this.frames = frames;
        }

        @Override
        public void queueEvent(Runnable task) {
            // On the main thread the task runs at once, before queueEvent returns. From any other
            // thread it is posted and runs later.
            if (Looper.myLooper() == Looper.getMainLooper()) task.run();
            else main.post(task);
        }

        @Override
        public void requestRender() {
            queueEvent(() -> frames.onDrawFrame(null));
        }

        @Override
        public void onResume() {
            // The flag stops a second onResume from starting a second 16 ms loop.
            if (!running) {
                running = true;
                main.postDelayed(this, 16);
            }
        }

        @Override
        public void onPause() {
            // Both steps are needed: removeCallbacks drops the pending post, and the flag makes
            // run return if it is still reached.
            running = false;
            main.removeCallbacks(this);
        }

        @Override
        public void run() {
            if (!running) return;
            frames.onDrawFrame(null);
            // Re-posting after each frame gives a fixed 16 ms gap between frames, not a fixed
            // rate, so slow frames lower the frame rate.
            main.postDelayed(this, 16);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Surface callbacks go straight to the renderer with null GL arguments, which
            // ArRenderer does not read.
            frames.onSurfaceCreated(null, null);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            frames.onSurfaceChanged(null, width, height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }

        @Override
        public void surfaceRedrawNeeded(SurfaceHolder holder) {
        }

        @Override
        public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
            // finishDrawing is called at once, so the system is never kept waiting for a redraw.
            finishDrawing.run();
        }
    }
}
