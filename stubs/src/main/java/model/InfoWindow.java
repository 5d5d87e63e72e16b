// Stand-in for google_maps_flutter_android's Pigeon class PlatformInfoWindow (ObjectCodec kind 3).
package model;

public final class InfoWindow extends util.PigeonRecord {
    public final String title;
    public final String snippet;
    public final Offset anchor;

    /**
     * No null checks here; the plugin's generated setters throw IllegalStateException when a
     * non-null field gets null.
     */
    public InfoWindow(String title, String snippet, Offset anchor) {
        this.title = title; this.snippet = snippet; this.anchor = anchor;
    }

    @Override
    protected Object[] fields() {
        return new Object[]{title, snippet, anchor};
    }
}
