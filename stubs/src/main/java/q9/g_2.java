// Stand-in for Flutter's EventChannel.EventSink.
package q9;

public interface g_2 {
    void success(Object event);
}
