// Stand-in for Filament's UiHelper (renamed): holds the render surface listener, the renderer callback and the native window.
package display;

public class ClockProvider {
    public final int flags;
    public Object renderSurface;
    public Object renderCallback;
    public Object nativeWindow;

    public ClockProvider(int flags) {
        this.flags = flags;
    }
}
