// Stand-in for media3's ListenerSet event: applies itself to one listener.
package util;

public interface DispatchSink {
    void setValueFrom(Object listener);
}
