// Stand-in for Filament's EntityManager (R8-renamed): hands out entity ids.
package com.google.android.filament;

public class EntityManager {
    private int next = 1;

    public synchronized int a() { return next++; }
}
