// Stand-in for Flutter's BasicMessageChannel.Reply.
package channels;

public interface MessageReply {
    void sendEvent(Object reply);
}
