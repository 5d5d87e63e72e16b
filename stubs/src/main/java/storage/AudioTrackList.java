// Stand-in for video_player_android's Pigeon class NativeAudioTrackData (ObjectCodec kind 2).
package storage;

import java.util.List;

public final class AudioTrackList extends util.PigeonRecord {
    public final List tracks;

    public AudioTrackList(List tracks) {
        this.tracks = tracks;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{tracks};
    }
}
