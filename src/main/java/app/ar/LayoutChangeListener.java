/*
 * Turns layout changes of the view it is attached to into resize tasks on the GL thread. The size
 * comes from the GL surface view's current dimensions, not from the bounds passed to the callback.
 */
package app.ar;

import android.opengl.GLSurfaceView;
import android.view.View;

import checks.ActivityGuard;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final AndroidARView owner;

    public LayoutChangeListener(AndroidARView owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AndroidARView owner = this.owner;
        GLSurfaceView glView = owner.glSurfaceView;
        if (glView == null) {
            ActivityGuard.throwUninitialized("glSurfaceView");
            throw null;
        }
        int currentWidth = glView.getWidth();
        int currentHeight = glView.getHeight();
        // A zero width or height, such as before the first layout, queues nothing, so a resize
        // never sees an empty surface.
        if (currentWidth > 0 && currentHeight > 0) {
            glView.queueEvent(new ResizeTask(owner, currentWidth, currentHeight));
        }
    }
}
