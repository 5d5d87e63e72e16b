// Stand-in for Filament's UiHelper.RendererCallback: target is the ModelRenderer that owns the swap chain.
package callbacks;

public class RendererCallback {
    public final int kind;
    public final Object target;

    public RendererCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
