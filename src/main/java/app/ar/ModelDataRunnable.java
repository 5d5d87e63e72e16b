/*
 * Runs on the GL thread, queued by NodeLoadRunnable, and hands already-read model bytes to the
 * owner's ModelRenderer under the node's name. kind only records the source chosen in
 * NodeLoadRunnable: 0 for owner bytes, 1 for a file, 2 for an asset. Every branch makes the same
 * loadModel call, which just posts work to the renderer's main-looper handler.
 */
package app.ar;

import checks.ActivityGuard;

public final class ModelDataRunnable implements Runnable {
    public final int kind;
    public final AndroidARView owner;
    public final SimpleNode node;
    public final byte[] data;

    public ModelDataRunnable(AndroidARView owner, SimpleNode node, byte[] data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.node = node;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ModelRenderer renderer = owner.modelRenderer;
                // modelRenderer must be set before any node load is queued; if it is null, it is
                // reported as uninitialized and an exception is thrown.
                if (renderer == null) {
                    ActivityGuard.throwUninitialized("modelRenderer");
                    throw null;
                }
                renderer.loadModel(node.name, data);
                return;
            case 1:
                ModelRenderer renderer2 = owner.modelRenderer;
                if (renderer2 == null) {
                    ActivityGuard.throwUninitialized("modelRenderer");
                    throw null;
                }
                renderer2.loadModel(node.name, data);
                return;
            default:
                ModelRenderer renderer3 = owner.modelRenderer;
                if (renderer3 == null) {
                    ActivityGuard.throwUninitialized("modelRenderer");
                    throw null;
                }
                renderer3.loadModel(node.name, data);
                return;
        }
    }
}
