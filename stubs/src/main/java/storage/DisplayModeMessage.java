// Stand-in for video_player_android's Pigeon class PlaybackStateChangeEvent (ObjectCodec kind 2).
package storage;

public final class DisplayModeMessage extends util.PigeonRecord {
    public final DisplayMode mode;

    public DisplayModeMessage(DisplayMode mode) {
        this.mode = mode;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{mode};
    }
}
