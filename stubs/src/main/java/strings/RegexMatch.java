// Stand-in for Kotlin's MatcherMatchResult: one match and the input it came from.
package strings;

import java.util.regex.Matcher;

public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** next(): the following match, or null (an empty match advances by one character). */
    public RegexMatch next() {
        int end = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        if (end > input.length()) {
            return null;
        }
        Matcher nextMatcher = matcher.pattern().matcher(input);
        return nextMatcher.find(end) ? new RegexMatch(nextMatcher, input) : null;
    }
}
