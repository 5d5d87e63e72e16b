// Stand-in for Flutter's EventChannel.EventSink.
package channels;

public interface EventStreamSink {
    void success(Object event);

    /**
     * No details argument or endOfStream, unlike Flutter's EventSink.
     */
    void error(String code, String message);
}
