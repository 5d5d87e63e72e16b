// Stand-in for Filament's Engine: records what the app creates and destroys; no native code.
package com.google.android.filament;

import java.util.HashMap;
import java.util.Map;

public class Engine {
    static final Map<Long, Engine> BY_HANDLE = new HashMap<>();
    private static long nextHandle = 1;
    private final long nativeObject;
    public final TransformManager transformManager = new TransformManager();
    public final LightManager lightManager = new LightManager();
    public boolean destroyed;

    public Engine(long nativeEngine) {
        nativeObject = nativeEngine;
        BY_HANDLE.put(nativeEngine, this);
    }

    static synchronized long newHandle() { return nextHandle++; }

    public static long createBuilder() { return newHandle(); }

    /** The native engine handle. */
    public static long build(long builder) { return newHandle(); }

    public long getNativeObject() { return nativeObject; }

    public Renderer createRenderer() { return new Renderer(); }

    public Scene createScene() { return new Scene(); }

    public View createView() { return new View(); }

    public Camera createCamera(int entity) { return new Camera(entity); }

    public SwapChain createSwapChain(Object surface) { return new SwapChain(surface); }

    public void destroySwapChain(SwapChain swapChain) { swapChain.destroyed = true; }

    /**
     * Frees nothing, whereas Filament's destroyRenderer releases the native renderer.
     */
    public void destroyRenderer(Renderer renderer) {}

    public void destroyView(View view) {}

    public void destroyScene(Scene scene) { scene.entities.clear(); }

    public void destroyCameraComponent(int cameraEntity) {}

    /**
     * Only the transform record is dropped, so a light on this entity stays in lightManager,
     * whereas Filament's destroyEntity removes every component of the entity.
     */
    public void destroyEntity(int entity) { transformManager.components.remove(entity); }

    public void destroy() {
        destroyed = true;
        BY_HANDLE.remove(nativeObject);
    }
}
