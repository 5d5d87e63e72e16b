// Stand-in for an R8-merged media3 holder (renamed): h receives values.
package o1;

public class c_2 {
    public Sink h;

    public interface Sink {
        void a(l0.a1_2 value);
    }
}
