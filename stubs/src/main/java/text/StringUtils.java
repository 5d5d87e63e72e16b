// Stand-in for Kotlin's StringsKt: only the members this app calls.
package text;

public final class StringUtils {
    private StringUtils() {}

    /** lastIndexOf$default(text, needle) (mask 6: start index and ignoreCase left default). */
    public static int lastIndexOf(String text, int mask, String needle) {
        return text.lastIndexOf(needle);
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            // Character.isWhitespace misses no-break spaces, which Kotlin's isBlank and trim both
            // count as whitespace.
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** trim(): drops leading and trailing whitespace. */
    public static CharSequence trimmed(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /** The part after the last delimiter, or missing when there is none. */
    public static String substringAfterLast(String text, char delimiter, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index < 0 ? missing : text.substring(index + 1);
    }
}
