// Stand-in for google_maps_flutter_android's Pigeon class PlatformBitmapPinConfig (ObjectCodec kind 3).
package model;

public final class PinConfig extends util.PigeonRecord {
    public final ColorValue backgroundColor;
    public final ColorValue borderColor;
    public final ColorValue glyphColor;
    public final BitmapDescriptor glyphBitmap;
    public final String glyphText;
    public final ColorValue glyphTextColor;

    public PinConfig(ColorValue backgroundColor, ColorValue borderColor, ColorValue glyphColor, BitmapDescriptor glyphBitmap, String glyphText, ColorValue glyphTextColor) {
        this.backgroundColor = backgroundColor; this.borderColor = borderColor; this.glyphColor = glyphColor;
        this.glyphBitmap = glyphBitmap; this.glyphText = glyphText; this.glyphTextColor = glyphTextColor;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{backgroundColor, borderColor, glyphColor, glyphBitmap, glyphText, glyphTextColor};
    }
}
