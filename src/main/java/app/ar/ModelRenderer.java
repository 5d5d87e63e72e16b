/*
 * Owns a Filament engine, scene, camera, two lights and a registry of glTF assets, and renders
 * them over a transparent background. init must run first. It does nothing once an engine exists,
 * and RendererTask kind 0 tears everything down and nulls the engine so init can build a new one.
 * loadModel, setScale and updateTransform never call Filament directly. They post work to a
 * handler on the main looper, so that work runs on the main thread in the order it was posted.
 */
package app.ar;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.filament.BuilderFinalizer;
import com.google.android.filament.Camera;
import com.google.android.filament.Engine;
import com.google.android.filament.EntityManager;
import com.google.android.filament.Filament;
import com.google.android.filament.LightManager;
import com.google.android.filament.Renderer;
import com.google.android.filament.Scene;
import com.google.android.filament.SwapChain;
import com.google.android.filament.TransformManager;
import com.google.android.filament.View;
import com.google.android.filament.gltfio.AssetLoader;
import com.google.android.filament.gltfio.FilamentAsset;
import com.google.android.filament.gltfio.ResourceLoader;
import com.google.android.filament.gltfio.UbershaderProvider;

import display.ClockProvider;
import enums.EnumHelper;
import errors.ErrorReporter;
import frames.RenderLoopCallback;
import options.ClearSettings;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class ModelRenderer {
    /**
     * Bound to the main looper; every job posted through it runs there, first in, first out.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean ready;
    public ClockProvider surfaceTexture;
    public TextureView textureView;
    public Engine engine;
    public Renderer renderer;
    public Scene scene;
    public View view;
    public Camera camera;
    public UbershaderProvider ubershaderProvider;
    public AssetLoader assetLoader;
    public ResourceLoader resourceLoader;
    /**
     * Multiplier applied to both light intensities; setScale keeps it finite and positive.
     */
    public float scale = 1f;
    public int width;
    public int height;
    public int sunEntity;
    public int fillEntity;
    public final Object lock = new Object();
    public SwapChain swapChain;
    public Surface surface;
    public Choreographer choreographer;
    public RenderLoopCallback frameCallback;
    public final float[] modelMatrix = new float[16];
    public final float[] tempMatrix = new float[16];
    /**
     * Holds the FilamentAsset values that the teardown task removes from the scene and destroys.
     */
    public final LinkedHashMap assets = new LinkedHashMap();
    public final LinkedHashMap assetsByName = new LinkedHashMap();

    /**
     * Does nothing before init or after teardown. Calling getClass on the transform manager throws
     * a NullPointerException if it is missing. An instance of 0 means the asset root has no
     * transform component, so the matrix is dropped.
     */
    public final void setTransform(FilamentAsset asset, float[] matrix) {
        if (engine == null) return;
        TransformManager tm = engine.transformManager;
        tm.getClass();
        int inst = tm.getInstance(asset.getRoot());
        if (inst != 0) tm.setTransform(matrix, inst);
    }

    public final void init() {
        // This guard makes init idempotent: a second call keeps the existing engine and everything
        // built on it.
        if (engine != null) return;
        Filament.init();
        System.loadLibrary("gltfio-jni");
        long builder = Engine.createBuilder();
        new BuilderFinalizer(builder, 0);
        long nativeEngine = Engine.build(builder);
        // A native handle of 0 means no engine was built. The error is reported and every later
        // field stays null, so setTransform and the light task stay no-ops.
        if (nativeEngine == 0) {
            ErrorReporter.report("Couldn't create Engine");
            return;
        }
        engine = new Engine(nativeEngine);
        renderer = engine.createRenderer();
        // Clear to a fully transparent color
        ClearSettings clearOptions = new ClearSettings(1);
        clearOptions.clear = true;
        clearOptions.clearColor = new float[]{0f, 0f, 0f, 0f};
        renderer.setClearOptions(clearOptions);
        scene = engine.createScene();
        view = engine.createView();
        EntityManager em = EntityManager.get();
        camera = engine.createCamera(em.create());
        // requireNonNull throws immediately rather than letting a null reach the native-backed
        // constructors.
        ubershaderProvider = new UbershaderProvider(Objects.requireNonNull(engine));
        assetLoader = new AssetLoader(Objects.requireNonNull(engine), Objects.requireNonNull(ubershaderProvider), em);
        resourceLoader = new ResourceLoader(Objects.requireNonNull(engine));
        Objects.requireNonNull(view).setScene(scene);
        Objects.requireNonNull(view).setCamera(camera);
        Objects.requireNonNull(view).disablePostProcessing();
        // Translucent blending together with the zero-alpha clear color keeps pixels without model
        // content transparent.
        Objects.requireNonNull(view).setTranslucentBlendMode();
        // Main light
        sunEntity = em.create();
        long light = LightManager.newBuilder(EnumHelper.ordinal(2));
        new BuilderFinalizer(light, 1);
        LightManager.direction(light, 0f, -1f, -0.5f);
        LightManager.castShadows(light);
        // Base intensity is 100000; RendererTask kind 1 later sets it to scale × 100000, so a
        // scale of 1 keeps this value.
        LightManager.intensity(light, 100000f);
        // If the light component cannot be built, init reports the error and returns: the main
        // light is not added to the scene and the fill light is never created.
        if (!LightManager.build(light, engine.getNativeObject(), sunEntity)) {
            ErrorReporter.report(android.support.v4.media.session.StringHelpers.concat("Couldn't create Light component for entity ", sunEntity,
                    ", see log."));
            return;
        }
        Objects.requireNonNull(scene).addEntity(sunEntity);
        // Weaker fill light from another direction
        fillEntity = em.create();
        long fill = LightManager.newBuilder(EnumHelper.ordinal(2));
        new BuilderFinalizer(fill, 1);
        LightManager.direction(fill, 0.2f, -0.3f, 0.9f);
        LightManager.castShadows(fill);
        // The fill light is one fifth of the main light (20000 versus 100000), and setScale keeps
        // that ratio.
        LightManager.intensity(fill, 20000f);
        if (!LightManager.build(fill, engine.getNativeObject(), fillEntity)) {
            ErrorReporter.report(android.support.v4.media.session.StringHelpers.concat("Couldn't create Light component for entity ", fillEntity,
                    ", see log."));
            return;
        }
        Objects.requireNonNull(scene).addEntity(fillEntity);
    }

    public final void loadModel(String uri, byte[] buffer) {
        // Returns at once; loading happens later, when the posted job runs on the main looper.
        handler.post(new com.antonkarpenko.ffmpegkit.ArBackgroundJob(this, buffer, uri, 8));
    }

    public final void setScale(float s) {
        // Traced: NaN or ±infinity becomes 1, while 0 or -3 becomes 0.01. A value of 0.5 stays 0.5
        // and gives intensities of 50000 and 10000 once the posted task runs.
        if (Float.isInfinite(s) || Float.isNaN(s)) s = 1f;
        if (s <= 0f) s = 0.01f;
        scale = s;
        // Light intensities change only when this task runs on the main looper, not during this
        // call.
        handler.post(new RendererTask(this, 1));
    }

    public final void updateTransform(String uri, float[] matrix) {
        // Cloned so the caller can reuse or change its array before the posted job reads it.
        float[] copy = matrix.clone();
        handler.post(new com.antonkarpenko.ffmpegkit.ArBackgroundJob(this, uri, copy, 7));
    }
}
