// Stand-in for video_player_android's Pigeon class PlatformVideoViewCreationParams (ObjectCodec kind 2).
package storage;

public final class IdMessage extends util.PigeonRecord {
    public final long id;

    public IdMessage(long id) {
        this.id = id;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{id};
    }
}
