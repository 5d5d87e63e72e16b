// Stand-in for Filament's SwapChain.
package com.google.android.filament;

public class SwapChain {
    public final Object surface;
    public boolean destroyed;

    public SwapChain(Object surface) { this.surface = surface; }
}
