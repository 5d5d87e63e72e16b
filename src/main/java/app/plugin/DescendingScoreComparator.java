/*
 * Orders items by a Scorer's result, highest score first, so items scoring 1 sort before items
 * scoring 0.
 */
package app.plugin;

import java.util.Comparator;

public final class DescendingScoreComparator implements Comparator {

    public final Scorer scorer;

    public DescendingScoreComparator(Scorer scorer) {
        this.scorer = scorer;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Subtracting first from second reverses natural order: scores 1 and 0 give 0 - 1 = -1,
        // placing the first item ahead.
        return this.scorer.score(second) - this.scorer.score(first);
    }
}
