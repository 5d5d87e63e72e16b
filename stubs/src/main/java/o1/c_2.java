// Stand-in for a media3 holder: h receives values.
package o1;

public class c_2 {
    public Sink h;

    public interface Sink {
        void a(l0.a1_2 value);
    }
}
