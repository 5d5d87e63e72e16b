// Stand-in for media3's state holder with listeners: f the state, c its handler (o0.f0_2).
package o0;

public class c_2 {
    public Object f;
    public Object c;
}
