// Stand-in for Filament's Scene: the set of entities in it.
package com.google.android.filament;

import java.util.LinkedHashSet;
import java.util.Set;

public class Scene {
    public final Set<Integer> entities = new LinkedHashSet<>();

    public void addEntity(int entity) { entities.add(entity); }

    public void removeEntities(int[] remove) {
        for (int e : remove) entities.remove(e);
    }
}
