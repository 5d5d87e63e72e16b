// Stand-in for Kotlin's Regex.findAll seed function: the first match, or null.
package strings;

import java.util.function.Supplier;
import java.util.regex.Matcher;

public final class RegexFinder implements Supplier<RegexMatch> {
    public final RegexPattern regex;
    public final CharSequence input;

    public RegexFinder(RegexPattern regex, CharSequence input) {
        this.regex = regex;
        this.input = input;
    }

    @Override
    public RegexMatch get() {
        Matcher matcher = regex.pattern.matcher(input);
        // Always starts at 0; Kotlin's seed starts at findAll's startIndex.
        return matcher.find(0) ? new RegexMatch(matcher, input) : null;
    }
}
