// Stand-in for video_player_android's Pigeon class AudioTrackMessage (width/height are sample rate/channel count) (ObjectCodec kind 2).
package storage;

/**
 * The generated Pigeon class has toList and fromList; this stub has neither.
 */
public final class TrackInfo extends util.PigeonRecord {
    public final String id;
    public final String label;
    public final String language;
    public final boolean selected;
    public final Long bitrate;
    public final Long width;
    public final Long height;
    public final String codec;

    public TrackInfo(String id, String label, String language, boolean selected, Long bitrate, Long width, Long height, String codec) {
        this.id = id; this.label = label; this.language = language; this.selected = selected;
        this.bitrate = bitrate; this.width = width; this.height = height; this.codec = codec;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{id, label, language, selected, bitrate, width, height, codec};
    }
}
