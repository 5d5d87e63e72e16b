// Stand-in for video_player_android's Pigeon enum PlatformPlaybackState (ObjectCodec kind 2).
package storage;

public enum DisplayMode {
    IDLE(0), BUFFERING(1), READY(2), ENDED(3), UNKNOWN(4);

    public final int raw;

    DisplayMode(int raw) {
        this.raw = raw;
    }
}
