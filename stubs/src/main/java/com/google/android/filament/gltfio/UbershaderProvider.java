// Stand-in for gltfio's UbershaderProvider.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;

public class UbershaderProvider {
    public boolean destroyed;

    public UbershaderProvider(Engine engine) {}

    /**
     * Only sets the flag; gltfio's destroy frees the provider's native materials.
     */
    public void destroy() { destroyed = true; }
}
