/*
 * Runs one of two setup steps on an AndroidARView. Mode 0 creates, once, a transparent TextureView
 * that fills its parent, adds it to the root layout and hands it to the model renderer. Any other
 * mode calls the view's initialize. A missing context, root view or model renderer is reported
 * through throwUninitialized before use.
 */
package app.ar;

import android.content.Context;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.plugin.TaskRunnable;

public final class ViewSetupTask implements Runnable {

    public ViewSetupTask(AndroidARView viewContext, int type) {
        this.mode = type;
        this.arView = viewContext;
    }
    public final int mode;
    public final AndroidARView arView;

    @Override
    public final void run() {
        AndroidARView viewContext = arView;
        switch (mode) {
            case 0:
                // An existing texture view makes mode 0 do nothing, so repeated runs do not stack
                // views.
                if (viewContext.textureView == null) {
                    Context context = viewContext.context;
                    if (context == null) {
                        checks.ActivityGuard.throwUninitialized("viewContext");
                        throw null;
                    }
                    TextureView textureView = new TextureView(context);
                    // Match-parent in both dimensions makes the view fill the root layout. A
                    // non-opaque view lets whatever lies beneath show through its transparent
                    // pixels.
                    textureView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    textureView.setOpaque(false);

                    // The field is assigned before the root view is checked.
                    viewContext.textureView = textureView;
                    ViewGroup rootLayout = viewContext.rootView;
                    if (rootLayout != null) {
                        rootLayout.addView(textureView);
                    } else {
                        checks.ActivityGuard.throwUninitialized("rootView");
                        throw null;
                    }
                    TextureView textureView2 = viewContext.textureView;
                    if (textureView2 != null) {
                        ModelRenderer modelRenderer = viewContext.modelRenderer;
                        if (modelRenderer == null) {
                            checks.ActivityGuard.throwUninitialized("modelRenderer");
                            throw null;
                        }
                        // The renderer is updated, and work for the new view is posted to its
                        // handler, only when it does not already hold this view.
                        if (modelRenderer.textureView != textureView2) {
                            modelRenderer.textureView = textureView2;
                            modelRenderer.handler.post(new TaskRunnable(22, modelRenderer, textureView2));
                        }
                    }
                }
                break;
            default:
                viewContext.initialize();
                break;
        }
    }
}
