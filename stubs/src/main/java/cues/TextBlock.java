// Stand-in for media3's Cue.Builder for a text cue.
package cues;

import android.text.SpannableStringBuilder;

public final class TextBlock {
    /**
     * Starts as empty text, whereas media3's Cue.Builder starts with null text.
     */
    public CharSequence text = new SpannableStringBuilder();
    public float line = -Float.MAX_VALUE, position = -Float.MAX_VALUE, size = -Float.MAX_VALUE, textSize = -Float.MAX_VALUE;
    public int lineType = Integer.MIN_VALUE, lineAnchor = Integer.MIN_VALUE, textSizeType = Integer.MIN_VALUE, verticalType = Integer.MIN_VALUE;

    public ImageOverlay build() {
        return new ImageOverlay(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE,
                textSizeType, textSize, size, -Float.MAX_VALUE, false, 0xFF000000, verticalType, 0f, 0);
    }
}
