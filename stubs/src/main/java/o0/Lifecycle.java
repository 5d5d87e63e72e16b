// Stand-in for media3's ListenerSet.IterationFinishedEvent.
package o0;

public interface Lifecycle {
    void dispatchWithFlags(Object listener, l0.EventFlags flags);
}
