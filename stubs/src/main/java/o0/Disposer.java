// Stand-in for media3's ListenerSet.Event / Consumer.
package o0;

public interface Disposer {
    void accept(Object value);
}
