// Stand-in for video_player_android's Pigeon class IsPlayingStateEvent (ObjectCodec kind 2).
package storage;

public final class ToggleMessage extends util.PigeonRecord {
    public final boolean enabled;

    public ToggleMessage(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{enabled};
    }
}
