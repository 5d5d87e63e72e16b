// Stand-in for video_player_android's Pigeon class ExoPlayerVideoTrackData (ObjectCodec kind 2).
package storage;

/**
 * Unlike the generated Pigeon class, this stub lacks the toList and fromList conversions.
 */
public final class VideoTrack extends util.PigeonRecord {
    public final long groupIndex;
    public final long trackIndex;
    public final String label;
    public final boolean selected;
    public final Long bitrate;
    public final Long width;
    public final Long height;
    public final Double frameRate;
    public final String codec;

    public VideoTrack(long groupIndex, long trackIndex, String label, boolean selected, Long bitrate, Long width, Long height, Double frameRate, String codec) {
        this.groupIndex = groupIndex; this.trackIndex = trackIndex; this.label = label;
        this.selected = selected; this.bitrate = bitrate; this.width = width; this.height = height;
        this.frameRate = frameRate; this.codec = codec;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{groupIndex, trackIndex, label, selected, bitrate, width, height, frameRate, codec};
    }
}
