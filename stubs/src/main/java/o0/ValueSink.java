// Stand-in for media3's ListenerSet.Event.
package o0;

public interface ValueSink {
    void dispatch(Object listener);
}
