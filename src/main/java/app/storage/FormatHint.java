// video_player_android's PlatformVideoFormat (ObjectCodec kind 2 tag 129, CreationOptions.formatHint).
package app.storage;

public enum FormatHint {
    DASH(0), HLS(1), SS(2);

    /**
     * raw is set per constant, so reordering the constants leaves each number unchanged.
     */
    public final int raw;

    FormatHint(int raw) {
        this.raw = raw;
    }
}
