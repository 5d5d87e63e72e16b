// Stand-in for gltfio's FilamentAsset: a loaded model with the bytes and resources it came from.
package com.google.android.filament.gltfio;

import java.nio.Buffer;
import java.util.LinkedHashMap;
import java.util.Map;

public class FilamentAsset {
    public final int root;
    public final int[] entities;
    public final int byteCount;
    public final Map<String, Buffer> resources = new LinkedHashMap<>();
    public boolean resourcesLoaded;
    public boolean destroyed;

    public FilamentAsset(int root, int[] entities, int byteCount) {
        this.root = root;
        this.entities = entities;
        this.byteCount = byteCount;
    }

    public int getRoot() { return root; }

    public int[] getEntities() { return entities; }
}
