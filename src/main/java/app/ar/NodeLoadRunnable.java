/*
 * Reads a node's model bytes and routes them by node type, or reports the type as unsupported, on
 * whatever thread runs it. Types 1, 2 and 3 read bytes from the owner, a file path or assets, then
 * queue a ModelDataRunnable. Types 0 and 4 also build a node map relative to the model's folder
 * and queue a ModelLoadRunnable. Exceptions raised while loading are reported on the UI thread as
 * model loading errors.
 */
package app.ar;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import java.io.File;
import java.util.LinkedHashMap;

import checks.ActivityGuard;
import text.StringUtils;

public final class NodeLoadRunnable implements Runnable {
    /**
     * 1 means load the node and 0 means report its type as unsupported; the constructor's argument
     * order decides which.
     */
    public final int kind;
    public final SimpleNode node;
    public final AndroidARView owner;

    /**
     * Argument order (node, owner) selects loading.
     */
    public NodeLoadRunnable(SimpleNode node, AndroidARView owner) {
        this.kind = 1;
        this.node = node;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Runs on the UI thread when the loading branch meets an unknown type.
                owner.channel.invokeMethod("onError", kotlin.collections.CollectionsKt.listOf("Unsupported node type " + node.type), null);
                return;
            default:
                SimpleNode node = this.node;
                AndroidARView owner = this.owner;
                // activity and glView are read once up front; glView is checked only just before
                // each queueEvent, after the bytes have been read.
                Activity activity = owner.activity;
                GLSurfaceView glView = owner.glSurfaceView;
                try {
                    int type = node.type;
                    String uri = node.uri;
                    if (type != 0) {
                        if (type == 1) {
                            byte[] bytes = owner.loadBytes(uri);
                            if (glView == null) {
                                ActivityGuard.throwUninitialized("glSurfaceView");
                                throw null;
                            }
                            glView.queueEvent(new ModelDataRunnable(owner, node, bytes, 0));
                            return;
                        }
                        if (type == 2) {
                            byte[] bytes2 = AndroidARView.loadFileBytes(uri);
                            if (glView == null) {
                                ActivityGuard.throwUninitialized("glSurfaceView");
                                throw null;
                            }
                            glView.queueEvent(new ModelDataRunnable(owner, node, bytes2, 1));
                            return;
                        }
                        if (type == 3) {
                            byte[] bytes3 = AndroidARView.loadAssetBytes(uri);
                            if (glView == null) {
                                ActivityGuard.throwUninitialized("glSurfaceView");
                                throw null;
                            }
                            glView.queueEvent(new ModelDataRunnable(owner, node, bytes3, 2));
                            return;
                        }
                        // Reached for any type outside 0 to 4, for example 5 or -1.
                        if (type != 4) {
                            // Unknown node type: report it on the UI thread
                            activity.runOnUiThread(new NodeLoadRunnable(owner, node));
                            return;
                        }
                        byte[] gltfBuffer = AndroidARView.loadAssetBytes(uri);
                        // File.getParent returns null for a bare name such as "a.gltf", which is
                        // mapped to "". For "models/a.gltf" it returns "models".
                        String parent = new File(uri).getParent();
                        if (parent == null) {
                            parent = "";
                        }
                        LinkedHashMap nodeTransforms = AndroidARView.buildNodeMap(parent, gltfBuffer);
                        if (glView == null) {
                            ActivityGuard.throwUninitialized("glSurfaceView");
                            throw null;
                        }
                        glView.queueEvent(new ModelLoadRunnable(owner, node, gltfBuffer, nodeTransforms, 1));
                        return;
                    }
                    byte[] bytes4 = owner.loadBytes(uri);
                    // Folder part of the URI: "models/car" gives "models"; with no slash, the
                    // folder is "".
                    int lastSlash = StringUtils.lastIndexOf(uri, 6, "/");
                    String parentPath = lastSlash != -1 ? uri.substring(0, lastSlash) : "";
                    LinkedHashMap nodeTransforms2 = owner.mapNodes(parentPath, bytes4);
                    if (glView == null) {
                        ActivityGuard.throwUninitialized("glSurfaceView");
                        throw null;
                    }
                    glView.queueEvent(new ModelLoadRunnable(owner, node, bytes4, nodeTransforms2, 0));
                    return;
                } catch (Exception e) {
                    activity.runOnUiThread(new ErrorRunnable(owner, e, 0));
                    return;
                }
        }
    }

    /**
     * Argument order (owner, node) selects the unsupported-type report.
     */
    public NodeLoadRunnable(AndroidARView owner, SimpleNode node) {
        this.kind = 0;
        this.owner = owner;
        this.node = node;
    }
}
