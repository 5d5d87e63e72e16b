// Stand-in for Filament's Engine (R8-renamed members): records what the app creates and destroys; no native code.
package com.google.android.filament;

import java.util.HashMap;
import java.util.Map;

public class Engine {
    static final Map<Long, Engine> BY_HANDLE = new HashMap<>();
    private static long nextHandle = 1;
    private final long nativeObject;
    public final TransformManager b = new TransformManager();
    public final LightManager c = new LightManager();
    public boolean destroyed;

    public Engine(long nativeEngine) {
        nativeObject = nativeEngine;
        BY_HANDLE.put(nativeEngine, this);
    }

    static synchronized long newHandle() { return nextHandle++; }

    /** Engine.Builder. */
    public static long b() { return newHandle(); }

    /** Builder.build: the native engine handle. */
    public static long a(long builder) { return newHandle(); }

    public long getNativeObject() { return nativeObject; }

    public Renderer e() { return new Renderer(); }

    public Scene f() { return new Scene(); }

    public View h() { return new View(); }

    public Camera d(int entity) { return new Camera(entity); }

    public SwapChain createSwapChain(Object surface) { return new SwapChain(surface); }

    public void n(SwapChain swapChain) { swapChain.destroyed = true; }

    public void l(Renderer renderer) {}

    public void o(View view) {}

    public void m(Scene scene) { scene.entities.clear(); }

    public void j(int cameraEntity) {}

    public void k(int entity) { b.components.remove(entity); }

    public void i() {
        destroyed = true;
        BY_HANDLE.remove(nativeObject);
    }
}
