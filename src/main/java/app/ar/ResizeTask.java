/*
 * Applies a new view size to the renderer: it stores the width and height, marks the display
 * geometry as stale, resizes the GL viewport if the viewport is already set, and recomputes the
 * geometry. A missing renderer is reported through throwUninitialized.
 */
package app.ar;

import android.opengl.GLES20;

public final class ResizeTask implements Runnable {

    public ResizeTask(AndroidARView viewContext, int width, int height) {
        this.arView = viewContext;
        this.width = width;
        this.height = height;
    }

    public final AndroidARView arView;

    public final int width;
    public final int height;

    @Override
    public final void run() {
        ArRenderer renderer = arView.renderer;
        if (renderer != null) {
            renderer.viewWidth = width;
            renderer.viewHeight = height;
            // Clearing the flag before updateDisplayGeometry forces the geometry to be recomputed
            // for the new size.
            renderer.displayGeometrySet = false;
            if (renderer.viewportSet) {
                GLES20.glViewport(0, 0, width, height);
            }
            renderer.updateDisplayGeometry();
        } else {
            checks.ActivityGuard.throwUninitialized("renderer");
            throw null;
        }
    }
}
