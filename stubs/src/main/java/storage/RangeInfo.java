// Stand-in for video_player_android's Pigeon class PlaybackState (ObjectCodec kind 2).
package storage;

public final class RangeInfo extends util.PigeonRecord {
    public final long start;
    public final long end;

    public RangeInfo(long start, long end) {
        this.start = start; this.end = end;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{start, end};
    }
}
