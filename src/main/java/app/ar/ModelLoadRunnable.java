/*
 * Runs on the GL thread and posts a job to the renderer's main-looper handler. The job carries the
 * model bytes, the node's name and the node map built during loading. Kind 0 comes from
 * owner-loaded bytes mapped with mapNodes, and kind 1 from asset bytes mapped with buildNodeMap.
 * Both branches do the same work.
 */
package app.ar;

import checks.ActivityGuard;

import java.util.LinkedHashMap;

public final class ModelLoadRunnable implements Runnable {
    public final int kind;
    public final AndroidARView owner;
    public final SimpleNode node;
    public final byte[] data;
    /**
     * Node map produced in NodeLoadRunnable and passed on unchanged to the posted job.
     */
    public final LinkedHashMap nodeMap;

    public ModelLoadRunnable(AndroidARView owner, SimpleNode node, byte[] data, LinkedHashMap nodeMap, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.node = node;
        this.data = data;
        this.nodeMap = nodeMap;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ModelRenderer renderer = owner.modelRenderer;
                // modelRenderer must exist before this runs; if it is null, it is reported as
                // uninitialized and an exception is thrown.
                if (renderer == null) {
                    ActivityGuard.throwUninitialized("modelRenderer");
                    throw null;
                }
                String name = node.name;
                renderer.handler.post(new com.antonkarpenko.ffmpegkit.ArBackgroundJob(renderer, data, name, nodeMap, 2));
                return;
            default:
                ModelRenderer renderer2 = owner.modelRenderer;
                if (renderer2 == null) {
                    ActivityGuard.throwUninitialized("modelRenderer");
                    throw null;
                }
                String name2 = node.name;
                renderer2.handler.post(new com.antonkarpenko.ffmpegkit.ArBackgroundJob(renderer2, data, name2, nodeMap, 2));
        }
    }
}
