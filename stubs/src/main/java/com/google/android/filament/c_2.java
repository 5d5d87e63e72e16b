// Stand-in for Filament's EntityManager.get() holder (renamed).
package com.google.android.filament;

public final class c_2 {
    public static final EntityManager a = new EntityManager();
}
