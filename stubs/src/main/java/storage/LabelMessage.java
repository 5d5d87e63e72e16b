// Stand-in for video_player_android's Pigeon class event with one nullable String (ObjectCodec kind 2).
package storage;

public final class LabelMessage extends util.PigeonRecord {
    public final String label;

    public LabelMessage(String label) {
        this.label = label;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{label};
    }
}
