// Stand-in for Filament's UiHelper: holds the surface listener (renderSurface), the renderer callback and the attached view (nativeWindow).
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
