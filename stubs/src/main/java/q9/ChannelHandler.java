// Stand-in for Flutter's BasicMessageChannel.Reply.
package q9;

public interface ChannelHandler {
    void onReply(Object reply);
}
