/*
 * Subclasses fix mimeType at construction and decide per format whether the codec applies and,
 * given secure, whether the format is supported.
 */
package app.plugin;

import android.content.Context;

/** media3 MediaCodecInfo as codec selection scores it: a decoder and the formats it supports. */
public abstract class Candidate {
    public final String mimeType;

    protected Candidate(String mimeType) {
        this.mimeType = mimeType;
    }

    public abstract boolean supportsFormat(Context context, l0.MediaFormat format, boolean secure);

    public abstract boolean supportsCodec(l0.MediaFormat format);
}
