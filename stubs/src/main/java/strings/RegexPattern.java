// Stand-in for Kotlin's kotlin.text.Regex: only the members this app calls.
package strings;

import java.util.regex.Pattern;

public final class RegexPattern {
    public final Pattern pattern;

    public RegexPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
