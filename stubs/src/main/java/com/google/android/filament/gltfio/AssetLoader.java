// Stand-in for gltfio's AssetLoader: accepts GLB ("glTF" magic) or glTF JSON bytes, else null.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;
import com.google.android.filament.EntityManager;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AssetLoader {
    private final Engine engine;
    private final EntityManager entities;
    public boolean destroyed;

    public AssetLoader(Engine engine, UbershaderProvider provider, EntityManager entities) {
        this.engine = engine;
        this.entities = entities;
    }

    public FilamentAsset createAsset(Buffer buffer) {
        ByteBuffer bytes = ((ByteBuffer) buffer).duplicate();
        int n = bytes.remaining();
        boolean glb = n >= 4 && bytes.get(0) == 'g' && bytes.get(1) == 'l' && bytes.get(2) == 'T' && bytes.get(3) == 'F';
        boolean json = n > 0 && new String(new byte[]{bytes.get(0)}).trim().equals("{");
        if (!glb && !json) return null;
        // Any accepted bytes give just a root with a transform plus one more entity, whereas
        // gltfio creates entities from the model's own nodes.
        int root = entities.create();
        engine.transformManager.components.add(root);
        return new FilamentAsset(root, new int[]{root, entities.create()}, n);
    }

    public void destroyAsset(FilamentAsset asset) { asset.destroyed = true; }

    public void destroy() { destroyed = true; }
}
