// Stand-in for Kotlin's GeneratorSequence: seed, then next until null.
package strings;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public final class RegexSequence implements Iterable<RegexMatch> {
    public final Supplier<RegexMatch> seed;
    public final UnaryOperator<RegexMatch> next;

    public RegexSequence(Supplier<RegexMatch> seed, UnaryOperator<RegexMatch> next) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public Iterator<RegexMatch> iterator() {
        return new Iterator<RegexMatch>() {
            private RegexMatch current;
            private boolean started;

            @Override
            public boolean hasNext() {
                if (!started) {
                    started = true;
                    current = seed.get();
                }
                return current != null;
            }

            @Override
            public RegexMatch next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                RegexMatch match = current;
                // The following match is found here, as soon as this one is returned, while
                // Kotlin's GeneratorSequence finds it only on the next hasNext or next call.
                current = next.apply(match);
                return match;
            }
        };
    }
}
