// Stand-in for video_player_android's Pigeon class TexturePlayerIds (ObjectCodec kind 2).
package storage;

public final class SizeInfo extends util.PigeonRecord {
    public final long width;
    public final long height;

    public SizeInfo(long width, long height) {
        this.width = width; this.height = height;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{width, height};
    }
}
