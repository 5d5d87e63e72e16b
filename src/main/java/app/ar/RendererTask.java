/*
 * Runs one of two jobs for a ModelRenderer on whatever thread executes it: kind 0 tears down the
 * whole Filament setup, and any other kind reapplies light intensities from the renderer's scale.
 * Teardown stops the frame callback first, then detaches the texture view and releases the swap
 * chain. After that it releases assets, loaders, rendering objects and light entities, and
 * destroys the engine last. Every released field is nulled or zeroed, which lets
 * ModelRenderer.init build a new engine later and makes a repeated teardown do nothing to the
 * engine.
 */
package app.ar;

import android.view.Choreographer;

import com.google.android.filament.Engine;
import com.google.android.filament.LightManager;
import com.google.android.filament.gltfio.FilamentAsset;

import callbacks.RendererCallback;
import display.ClockProvider;
import frames.RenderLoopCallback;
import textureview.TextureViewHandler;

import java.util.LinkedHashMap;

public final class RendererTask implements Runnable {
    public final int kind;
    public final ModelRenderer renderer;

    public RendererTask(ModelRenderer renderer, int kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Stop rendering and release all Filament resources
                ModelRenderer renderer = this.renderer;
                RenderLoopCallback frameCallback = renderer.frameCallback;
                LinkedHashMap assets = renderer.assets;
                // The frame callback is removed before anything is destroyed, so no pending frame
                // runs against objects that are being released.
                if (frameCallback != null) {
                    Choreographer choreographer = renderer.choreographer;
                    if (choreographer != null) {
                        choreographer.removeFrameCallback(frameCallback);
                    }
                }
                renderer.frameCallback = null;
                renderer.choreographer = null;
                ClockProvider st = renderer.surfaceTexture;
                if (st != null) {
                    TextureViewHandler ch = (TextureViewHandler) st.renderSurface;
                    // With the listener cleared, the texture view stops calling back into the
                    // renderer after teardown.
                    if (ch != null) ch.textureView.setSurfaceTextureListener(null);
                    RendererCallback el = (RendererCallback) st.renderCallback;
                    if (el != null) {
                        // The swap chain is released through the callback's target renderer while
                        // that renderer's engine still exists.
                        ModelRenderer r = (ModelRenderer) el.target;
                        if (r.engine != null) {
                            if (r.swapChain != null) {
                                r.engine.destroySwapChain(r.swapChain);
                            }
                            r.swapChain = null;
                            r.surface = null;
                        }
                    }
                    st.nativeWindow = null;
                    st.renderSurface = null;
                }
                renderer.surfaceTexture = null;
                Engine engine = renderer.engine;
                if (engine != null) {
                    // Assets are detached from the scene and released before their loaders, and
                    // the loaders before the engine; engine.destroy() comes last.
                    for (Object obj : assets.values()) {
                        FilamentAsset a = (FilamentAsset) obj;
                        // Each asset's entities leave the scene before the asset is destroyed, so
                        // the scene keeps no entities whose components are gone.
                        if (renderer.scene != null) renderer.scene.removeEntities(a.getEntities());
                        if (renderer.assetLoader != null) renderer.assetLoader.destroyAsset(a);
                    }
                    // Cleared after the loop, because clearing inside it would break iteration
                    // over values() with a ConcurrentModificationException.
                    assets.clear();
                    if (renderer.resourceLoader != null) renderer.resourceLoader.destroy();
                    if (renderer.assetLoader != null) renderer.assetLoader.destroy();
                    if (renderer.ubershaderProvider != null) renderer.ubershaderProvider.destroy();
                    if (renderer.renderer != null) engine.destroyRenderer(renderer.renderer);
                    if (renderer.view != null) engine.destroyView(renderer.view);
                    if (renderer.scene != null) engine.destroyScene(renderer.scene);
                    if (renderer.camera != null) engine.destroyCameraComponent(renderer.camera.entity);
                    // An entity id of 0 is skipped, which covers a light that was never created or
                    // was already destroyed by an earlier teardown.
                    if (renderer.sunEntity != 0) {
                        engine.destroyEntity(renderer.sunEntity);
                        renderer.sunEntity = 0;
                    }
                    if (renderer.fillEntity != 0) {
                        engine.destroyEntity(renderer.fillEntity);
                        renderer.fillEntity = 0;
                    }
                    // This second swap-chain release covers a renderer whose surface path above
                    // did not run, such as one with no surfaceTexture. If the first release
                    // already ran, swapChain is null and nothing happens here.
                    if (renderer.engine != null) {
                        if (renderer.swapChain != null) {
                            renderer.engine.destroySwapChain(renderer.swapChain);
                        }
                        renderer.swapChain = null;
                        renderer.surface = null;
                    }
                    // Destroying the engine frees its native resources; the wrappers are nulled
                    // below so that later calls see null instead of dead objects.
                    engine.destroy();
                    renderer.engine = null;
                    renderer.renderer = null;
                    renderer.view = null;
                    renderer.scene = null;
                    renderer.camera = null;
                    renderer.ubershaderProvider = null;
                    renderer.assetLoader = null;
                    renderer.resourceLoader = null;
                }
                return;
            }
            default: {
                // Re-apply the light intensities scaled by the current factor
                ModelRenderer renderer = this.renderer;
                Engine e = renderer.engine;
                // Does nothing before init, after teardown, or when the main light was never
                // created; the fill light is only updated when the main light exists.
                if (e != null && renderer.sunEntity != 0) {
                    LightManager lm = e.lightManager;
                    // Calling getClass throws a NullPointerException if the light manager is
                    // missing.
                    lm.getClass();
                    int inst = lm.getInstance(renderer.sunEntity);
                    // Example: a scale of 2 sets the main light to 200000 here and the fill light
                    // to 40000 below. An instance of 0 means the entity has no light component,
                    // and it is skipped.
                    if (inst != 0) lm.setIntensity(renderer.scale * 100000.0f, inst);
                    if (renderer.fillEntity != 0) {
                        inst = lm.getInstance(renderer.fillEntity);
                        if (inst != 0) lm.setIntensity(renderer.scale * 20000.0f, inst);
                    }
                }
            }
        }
    }
}
