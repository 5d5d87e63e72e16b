// Stand-in for Filament's Renderer: records clear options and rendered frames.
package com.google.android.filament;

public class Renderer {
    public options.ClearSettings clearOptions;
    public int frames;

    public void setClearOptions(options.ClearSettings options) { clearOptions = options; }

    /**
     * Only counts the call, whereas Filament's render draws the view.
     */
    public void render(View view) { frames++; }
}
