// Stand-in for Flutter's BasicMessageChannel.Reply (renamed).
package q9;

public interface ChannelHandler {
    void onReply(Object reply);
}
