// Stand-in for gltfio's ResourceLoader: hands the added resource data to the asset it loads.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;
import java.nio.Buffer;
import java.util.LinkedHashMap;
import java.util.Map;

public class ResourceLoader {
    private final Map<String, Buffer> pending = new LinkedHashMap<>();
    public boolean destroyed;

    public ResourceLoader(Engine engine) {}

    public void addResourceData(String uri, Buffer buffer) { pending.put(uri, buffer); }

    public void loadResources(FilamentAsset asset) {
        asset.resources.putAll(pending);
        asset.resourcesLoaded = true;
        pending.clear();
    }

    public void destroy() { destroyed = true; }
}
