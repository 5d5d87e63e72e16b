// Stand-in for video_player_android's Pigeon class ExoPlayerAudioTrackData (ObjectCodec kind 2).
package storage;

/**
 * Unlike the generated Pigeon class, this stub has no toList or fromList for codec encoding.
 */
public final class AudioTrack extends util.PigeonRecord {
    public final long groupIndex;
    public final long trackIndex;
    public final String label;
    public final String language;
    public final boolean selected;
    public final Long bitrate;
    public final Long sampleRate;
    public final Long channelCount;
    public final String codec;

    public AudioTrack(long groupIndex, long trackIndex, String label, String language, boolean selected, Long bitrate, Long sampleRate, Long channelCount, String codec) {
        this.groupIndex = groupIndex; this.trackIndex = trackIndex; this.label = label;
        this.language = language; this.selected = selected; this.bitrate = bitrate;
        this.sampleRate = sampleRate; this.channelCount = channelCount; this.codec = codec;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{groupIndex, trackIndex, label, language, selected, bitrate, sampleRate, channelCount, codec};
    }
}
