// Stand-in for the Maps plug-in's tile worker (renamed): d is its latch, e the tile it got.
package b0;

public class o_2 {
    public Object d;
    public y9.c2_2 e;
}
