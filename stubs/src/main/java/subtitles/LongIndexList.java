// Stand-in for media3's Subtitle: cue event times and the cues at a time.
package subtitles;

import java.util.List;

public interface LongIndexList {
    int findIndex(long timeUs);

    int size();

    long valueAt(int index);

    List buildTextLines(long timeUs);
}
