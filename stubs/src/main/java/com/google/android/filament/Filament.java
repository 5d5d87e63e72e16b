// Stand-in for Filament's Filament class: init() loads no native library here.
package com.google.android.filament;

public final class Filament {
    private Filament() {}

    /**
     * Empty, whereas Filament's init loads its native library.
     */
    public static void init() {}
}
