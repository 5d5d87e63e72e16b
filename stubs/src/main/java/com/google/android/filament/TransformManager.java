// Stand-in for Filament's TransformManager: records each entity's last transform.
package com.google.android.filament;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TransformManager {
    public final Set<Integer> components = new HashSet<>();
    public final Map<Integer, float[]> transforms = new HashMap<>();

    /** The entity itself when it has a transform component, else 0. */
    public int getInstance(int entity) { return components.contains(entity) ? entity : 0; }

    public void setTransform(float[] matrix, int instance) { transforms.put(instance, matrix.clone()); }
}
