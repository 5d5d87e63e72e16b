// Stand-in for media3's TtmlRegion: a region's layout values.
package layout;

public final class ParagraphStyle {
    public float position = -Float.MAX_VALUE;
    public float line = -Float.MAX_VALUE;
    public float width = -Float.MAX_VALUE;
    public float height = -Float.MAX_VALUE;
    public float textSize = -Float.MAX_VALUE;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;
}
