// Stand-in for Filament's native builder finalizer: nothing native to free here.
package com.google.android.filament;

public final class BuilderFinalizer {
    public final long handle;

    public BuilderFinalizer(long handle, int kind) {
        this.handle = handle;
    }
}
