// Stand-in for Filament's View: records its scene and camera.
package com.google.android.filament;

public class View {
    public Scene scene;
    public Camera camera;

    public void setScene(Scene s) { scene = s; }

    public void setCamera(Camera c) { camera = c; }

    public void disablePostProcessing() {}

    public void setTranslucentBlendMode() {}
}
