// Stand-in for Filament's Renderer.ClearOptions.
package options;

public class ClearSettings {
    public final int flags;
    public boolean clear;
    public float[] clearColor = {0, 0, 0, 0};

    public ClearSettings(int flags) {
        this.flags = flags;
    }
}
