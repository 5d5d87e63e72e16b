// Stand-in for media3's RtspMessageUtil: only the members this app calls.
package e1;

import android.net.Uri;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class RtspMessageUtil {
    public static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String CRLF = "\r\n";
    private static final List<String> METHODS = Arrays.asList("ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    private RtspMessageUtil() {}

    /** The method's name (1 ANNOUNCE ... 12 TEARDOWN). */
    public static String toMethodString(int method) {
        return METHODS.get(method - 1);
    }

    /** The method's number. */
    public static int parseMethodString(String name) {
        int index = METHODS.indexOf(name);
        if (index < 0) {
            throw new IllegalArgumentException("Unknown RTSP method: " + name);
        }
        return index + 1;
    }

    /** The methods of a Public header; none when absent. */
    public static List<Integer> parsePublicHeader(String header) {
        List<Integer> methods = new ArrayList<>();
        if (header != null) {
            for (String name : header.split(",")) {
                methods.add(parseMethodString(name.trim()));
            }
        }
        return methods;
    }

    /** The user:password of the URI, or null. */
    public static z8.TaggedPair parseUserInfo(Uri uri) {
        String info = uri.getUserInfo();
        if (info == null || !info.contains(":")) {
            return null;
        }
        String[] parts = info.split(":", 2);
        return new z8.TaggedPair(0, parts[0], parts[1]);
    }

    /** A WWW-Authenticate challenge: mechanism is 1 for Basic, 2 for Digest. */
    public static AuthInfo parseWwwAuthenticateHeader(String header) {
        if (header.startsWith("Digest")) {
            return new AuthInfo(2, header);
        }
        if (header.startsWith("Basic")) {
            return new AuthInfo(1, header);
        }
        // media3 throws ParserException here and reads realm, nonce and opaque from the challenge;
        // this stub throws IllegalArgumentException and keeps the raw header.
        throw new IllegalArgumentException("Invalid WWW-Authenticate header " + header);
    }

    /** A Session header: the id and the timeout (seconds, 60 by default) in ms. */
    public static RtspSessionHeader parseSessionHeader(String header) {
        // Any text is accepted here, and a non-numeric timeout throws NumberFormatException;
        // media3 matches a pattern and throws ParserException instead.
        String[] parts = header.split(";");
        long timeoutMs = 60000;
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].trim().startsWith("timeout=")) {
                timeoutMs = Long.parseLong(parts[i].trim().substring(8)) * 1000;
            }
        }
        return new RtspSessionHeader(parts[0].trim(), timeoutMs);
    }

    public static final class AuthInfo {
        public final int mechanism;
        public final String challenge;

        public AuthInfo(int mechanism, String challenge) {
            this.mechanism = mechanism;
            this.challenge = challenge;
        }
    }
}
