// Stand-in for Filament's Camera: entity is its entity id.
package com.google.android.filament;

public class Camera {
    public final int entity;

    public Camera(int entity) { this.entity = entity; }
}
