// Stand-in for video_player_android's Pigeon class NativeVideoTrackData (ObjectCodec kind 2).
package storage;

import java.util.List;

public final class VideoTrackList extends util.PigeonRecord {
    public final List tracks;

    public VideoTrackList(List tracks) {
        this.tracks = tracks;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{tracks};
    }
}
