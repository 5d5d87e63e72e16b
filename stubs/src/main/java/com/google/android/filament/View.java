// Stand-in for Filament's View (R8-renamed): records its scene and camera.
package com.google.android.filament;

public class View {
    public Scene scene;
    public Camera camera;

    public void e(Scene s) { scene = s; }

    public void c(Camera c) { camera = c; }

    /** Post-processing off. */
    public void b() {}

    /** Translucent blending. */
    public void d() {}
}
