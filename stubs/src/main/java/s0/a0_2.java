// Stand-in for media3's ExoPlayerImpl (renamed): only its analytics collector t.
package s0;

public class a0_2 {
    public final t0.f_2 t = new t0.f_2();
}
