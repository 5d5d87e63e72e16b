// Stand-in for media3's SmoothStreaming/DASH manifest parser: not part of this app, so parsing fails.
package manifest;

import org.xmlpull.v1.XmlPullParser;

public final class ManifestParser {
    public final String baseUri;

    public ManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Object parse(XmlPullParser parser) throws java.io.IOException {
        // Always throws, whereas media3's parser returns a manifest.
        throw common.ParseFailure.malformed("Manifest parsing is not available", null);
    }
}
