// Stand-in for Kotlin's Regex.findAll step function: MatchResult::next.
package strings;

import java.util.function.UnaryOperator;

public final class NextMatchFunction implements UnaryOperator<RegexMatch> {
    public static final NextMatchFunction INSTANCE = new NextMatchFunction();

    @Override
    public RegexMatch apply(RegexMatch match) {
        return match.next();
    }
}
