// Stand-in for video_player_android's Pigeon class AudioTrackChangedEvent (ObjectCodec kind 2).
package storage;

public final class TextMessage extends util.PigeonRecord {
    public final String text;

    public TextMessage(String text) {
        this.text = text;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{text};
    }
}
