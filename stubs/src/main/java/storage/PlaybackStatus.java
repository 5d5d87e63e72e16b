// Stand-in for video_player_android's Pigeon class InitializationEvent (duration, width, height, rotation) (ObjectCodec kind 2).
package storage;

/**
 * This stub has no Pigeon toList or fromList, unlike the generated class.
 */
public final class PlaybackStatus extends util.PigeonRecord {
    public final long position;
    public final long bufferedPosition;
    public final long duration;
    public final long timestamp;

    public PlaybackStatus(long position, long bufferedPosition, long duration, long timestamp) {
        this.position = position; this.bufferedPosition = bufferedPosition; this.duration = duration;
        this.timestamp = timestamp;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{position, bufferedPosition, duration, timestamp};
    }
}
