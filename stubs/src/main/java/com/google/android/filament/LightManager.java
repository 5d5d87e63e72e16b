// Stand-in for Filament's LightManager: builder calls are static; records each light's intensity and colour.
package com.google.android.filament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LightManager {
    /** Light record: entity, intensity, r, g, b, direction x, y, z. */
    public static final class Light {
        public int entity;
        public float intensity;
        public float[] color = {1, 1, 1};
        public float[] direction = {0, -1, 0};
    }

    private static final Map<Long, Light> BUILDERS = new HashMap<>();
    public final List<Light> lights = new ArrayList<>();

    /** Builder(type). */
    public static long newBuilder(int type) {
        // The type argument is dropped, so no light here records its kind, whereas Filament's
        // Builder(Type) fixes the light's type.
        long handle = Engine.newHandle();
        BUILDERS.put(handle, new Light());
        return handle;
    }

    public static void direction(long builder, float x, float y, float z) { BUILDERS.get(builder).direction = new float[]{x, y, z}; }

    /** castShadows(true). */
    public static void castShadows(long builder) {}

    public static void intensity(long builder, float intensity) { BUILDERS.get(builder).intensity = intensity; }

    public static boolean build(long builder, long engine, int entity) {
        Light light = BUILDERS.remove(builder);
        Engine e = Engine.BY_HANDLE.get(engine);
        if (light == null || e == null) return false;
        light.entity = entity;
        e.lightManager.lights.add(light);
        return true;
    }

    /** getInstance: 1-based, 0 when the entity has no light. */
    public int getInstance(int entity) {
        for (int i = 0; i < lights.size(); i++) {
            if (lights.get(i).entity == entity) return i + 1;
        }
        return 0;
    }

    public void setIntensity(float intensity, int instance) { lights.get(instance - 1).intensity = intensity; }

    public void setColor(int instance, float r, float g, float b) { lights.get(instance - 1).color = new float[]{r, g, b}; }
}
