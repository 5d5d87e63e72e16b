// Stand-in for Filament's native builder finalizer (renamed): nothing native to free here.
package com.google.android.filament;

public final class b_2 {
    public final long handle;

    public b_2(long handle, int kind) {
        this.handle = handle;
    }
}
