// Stand-in for Flutter's BasicMessageChannel: sends codec-encoded messages on a named channel.
package messaging;

import channels.MessageCodec;
import support.ReplyCallback;

public final class MessageSender {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;

    public MessageSender(BinaryMessenger messenger, String name, MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, ReplyCallback callback) {
        // Exceptions from decoding or from the callback propagate here, whereas Flutter's channel
        // catches and logs them.
        messenger.send(name, codec.encodeMessage(message), callback == null ? null : reply -> callback.reply(codec.decodeMessage(reply)));
    }
}
