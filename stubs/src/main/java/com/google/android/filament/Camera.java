// Stand-in for Filament's Camera (R8-renamed): b is its entity.
package com.google.android.filament;

public class Camera {
    public final int b;

    public Camera(int entity) { b = entity; }
}
