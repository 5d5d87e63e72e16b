// The model renderer's Choreographer loop: while a swap chain exists it renders a Filament frame and
// re-posts itself; without one it stops (TextureViewHandler restarts it when the surface appears).
package frames;

import android.view.Choreographer;
import app.ar.ModelRenderer;

public class RenderLoopCallback implements Choreographer.FrameCallback {
    public final ModelRenderer renderer;

    public RenderLoopCallback(ModelRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        ModelRenderer r = renderer;
        if (r.choreographer == null || r.frameCallback != this || r.engine == null || r.swapChain == null) return;
        if (r.renderer != null) r.renderer.render(r.view);
        r.choreographer.postFrameCallback(this);
    }
}
