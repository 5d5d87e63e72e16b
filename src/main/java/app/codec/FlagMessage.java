// url_launcher_android's Pigeon BrowserOptions (showTitle), as ObjectCodec kind 0 encodes it.
package app.codec;

public final class FlagMessage extends util.PigeonRecord {
    public final boolean value;

    /**
     * A plain holder: value is final and set only here.
     */
    public FlagMessage(boolean value) {
        this.value = value;
    }

    /**
     * Gives the superclass the record's single field, boxed, as a one-element array.
     */
    @Override
    protected Object[] fields() {
        return new Object[]{value};
    }
}
