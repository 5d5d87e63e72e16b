// The model renderer's Choreographer loop (b3.g_2, renamed): renders a Filament frame when a swap chain exists, then re-posts itself.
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
        if (r.choreographer == null || r.frameCallback != this) return;
        r.choreographer.postFrameCallback(this);
        if (r.engine != null && r.swapChain != null && r.renderer != null) r.renderer.render(r.view);
    }
}
