// Stand-in for Filament's Filament.init() trigger (renamed): reading it initialises nothing here.
package com.google.android.filament;

public final class d_2 {
    public static int a;
}
