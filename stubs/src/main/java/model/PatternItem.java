// Stand-in for google_maps_flutter_android's Pigeon class PlatformPatternItem (ObjectCodec kind 3).
package model;

public final class PatternItem extends util.PigeonRecord {
    public final PatternKind type;
    public final Double length;

    /**
     * No null checks here; the plugin's generated setters throw IllegalStateException when a
     * non-null field gets null.
     */
    public PatternItem(PatternKind type, Double length) {
        this.type = type; this.length = length;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{type, length};
    }
}
