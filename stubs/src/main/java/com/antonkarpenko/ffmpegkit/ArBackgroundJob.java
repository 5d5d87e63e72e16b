// The AR plug-in's background and renderer jobs (kept in this FFmpegKit package): kind 1 precompiles an
// image-tracking database and replies; kinds 2/8 load a glTF (with its resources) / GLB model; kind 7 sets a model's transform.
package com.antonkarpenko.ffmpegkit;

import android.util.Log;
import app.ar.AndroidARView;
import app.ar.MethodResultHandler;
import app.ar.ModelRenderer;
import com.google.android.filament.gltfio.FilamentAsset;
import com.google.ar.core.AugmentedImageDatabase;
import com.google.ar.core.Session;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ArBackgroundJob implements Runnable {
    public final int kind;
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;

    public ArBackgroundJob(AndroidARView view, List paths, Session session, MethodResultHandler result, int kind) {
        this(kind, view, paths, session, result);
    }

    public ArBackgroundJob(ModelRenderer renderer, byte[] bytes, String name, LinkedHashMap resources, int kind) {
        this(kind, renderer, bytes, name, resources);
    }

    public ArBackgroundJob(ModelRenderer renderer, byte[] bytes, String name, int kind) {
        this(kind, renderer, bytes, name, null);
    }

    public ArBackgroundJob(ModelRenderer renderer, String name, float[] matrix, int kind) {
        this(kind, renderer, matrix, name, null);
    }

    private ArBackgroundJob(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AndroidARView view = (AndroidARView) first;
            MethodResultHandler result = (MethodResultHandler) fourth;
            try {
                List<String> paths = new ArrayList<>((List<String>) second);
                AugmentedImageDatabase db = view.buildImageDatabase((Session) third, paths);
                view.precompiledDatabase = db;
                view.precompiledPaths = paths;
                HashMap<String, Object> reply = new HashMap<>();
                reply.put("success", db.getNumImages() > 0);
                reply.put("imageCount", db.getNumImages());
                view.activity.runOnUiThread(() -> result.onSuccess(reply));
            } catch (Exception e) {
                view.activity.runOnUiThread(() -> result.onErrorWithDetails("Error", "Error precompiling image tracking database: " + e.getMessage(), null));
            }
            return;
        }
        ModelRenderer r = (ModelRenderer) first;
        String name = (String) third;
        if (kind == 7) {
            float[] matrix = (float[]) second;
            r.assetsByName.put(name, matrix);
            FilamentAsset asset = (FilamentAsset) r.assets.get(name);
            if (asset != null) r.setTransform(asset, matrix);
            return;
        }
        if (r.assetLoader == null || r.resourceLoader == null || r.scene == null) {
            Log.w("ModelRenderer", "Renderer not initialised; model " + name + " not loaded");
            return;
        }
        FilamentAsset asset = r.assetLoader.createAsset(ByteBuffer.wrap((byte[]) second));
        if (asset == null) {
            Log.e("ModelRenderer", "Couldn't load model " + name);
            return;
        }
        if (fourth != null) {
            for (Map.Entry<?, ?> resource : ((Map<?, ?>) fourth).entrySet()) {
                r.resourceLoader.addResourceData((String) resource.getKey(), (Buffer) resource.getValue());
            }
        }
        r.resourceLoader.loadResources(asset);
        FilamentAsset old = (FilamentAsset) r.assets.put(name, asset);
        if (old != null) {
            r.scene.removeEntities(old.getEntities());
            r.assetLoader.destroyAsset(old);
        }
        for (int entity : asset.getEntities()) {
            r.scene.addEntity(entity);
        }
        float[] matrix = (float[]) r.assetsByName.get(name);
        if (matrix != null) r.setTransform(asset, matrix);
    }
}
