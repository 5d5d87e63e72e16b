// Stand-in for Flutter's TextInputPlugin.InputTarget (renamed into this package): a is the type (1 none,
// 2 framework client, 3 virtual-display platform view, 4 physical-display platform view), b the client/view id.
package com.google.android.filament;

public final class g_2 {
    public final int a;
    public final int b;

    public g_2(int type, int id) {
        this.a = type;
        this.b = id;
    }
}
