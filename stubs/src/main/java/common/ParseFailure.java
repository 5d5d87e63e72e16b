// Stand-in for media3's ParserException.
package common;

import java.io.IOException;

public class ParseFailure extends IOException {
    public ParseFailure(String message, Throwable cause) {
        super(message, cause);
    }

    /** createForMalformedManifest. */
    public static ParseFailure malformed(String message, Throwable cause) {
        // Sets no malformed-content flag or data type, both of which media3's factory records.
        return new ParseFailure(message, cause);
    }
}
