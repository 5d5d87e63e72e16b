/*
 * Maps only the Dolby Vision type to HEVC; the constant-first equals makes a null sampleType
 * return null.
 */
package app.plugin;

/** media3 MediaCodecUtil.getAlternativeCodecMimeType: the Dolby Vision fallback type, if any. */
public final class Fallback {
    private Fallback() {}

    public static String alternativeType(l0.MediaFormat format) {
        return "video/dolby-vision".equals(format.sampleType) ? "video/hevc" : null;
    }
}
