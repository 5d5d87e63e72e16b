// Stand-in for Filament's UiHelper TextureView handler: turns surface events into the renderer's swap chain.
package textureview;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import app.ar.ModelRenderer;
import callbacks.RendererCallback;
import display.ClockProvider;

public class TextureViewHandler implements TextureView.SurfaceTextureListener {
    public final ClockProvider holder;
    public final TextureView textureView;

    public TextureViewHandler(ClockProvider holder, TextureView textureView) {
        this.holder = holder;
        this.textureView = textureView;
        textureView.setSurfaceTextureListener(this);
        if (textureView.isAvailable()) {
            onSurfaceTextureAvailable(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
        }
    }

    /**
     * Events reach only a ModelRenderer behind a RendererCallback, where Filament's handler calls
     * the callback's onNativeWindowChanged, onResized and onDetachedFromSurface.
     */
    private ModelRenderer renderer() {
        return holder.renderCallback instanceof RendererCallback ? (ModelRenderer) ((RendererCallback) holder.renderCallback).target : null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        Surface surface = new Surface(texture);
        ModelRenderer r = renderer();
        if (r != null) {
            r.surface = surface;
            r.width = width;
            r.height = height;
            if (r.engine != null) r.swapChain = r.engine.createSwapChain(surface);
            if (r.choreographer != null && r.frameCallback != null) r.choreographer.postFrameCallback(r.frameCallback);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        ModelRenderer r = renderer();
        if (r != null) {
            r.width = width;
            r.height = height;
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        ModelRenderer r = renderer();
        if (r != null && r.engine != null && r.swapChain != null) {
            r.engine.destroySwapChain(r.swapChain);
            r.swapChain = null;
            r.surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {}
}
