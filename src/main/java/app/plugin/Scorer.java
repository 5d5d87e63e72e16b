/*
 * Has one method, so a lambda can serve as the scorer.
 */
package app.plugin;

/** media3 codec selection: scores a codec candidate (higher first, see DescendingScoreComparator). */
public interface Scorer {
    int score(Object candidate);
}
