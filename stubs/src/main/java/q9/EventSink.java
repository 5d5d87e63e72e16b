// Stand-in for Flutter's EventChannel.EventSink.
package q9;

public interface EventSink {
    void success(Object event);
}
