// Stand-in for Flutter's TextInputPlugin.InputTarget: type is the type (1 none,
// 2 framework client, 3 virtual-display platform view, 4 physical-display platform view), id the client/view id.
package com.google.android.filament;

public final class InputTarget {
    public final int type;
    public final int id;

    public InputTarget(int type, int id) {
        this.type = type;
        this.id = id;
    }
}
