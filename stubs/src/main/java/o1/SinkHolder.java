// Stand-in for a media3 holder: sink receives values.
package o1;

public class SinkHolder {
    public Sink sink;

    public interface Sink {
        void accept(l0.MediaValue value);
    }
}
