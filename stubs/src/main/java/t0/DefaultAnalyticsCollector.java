// Stand-in for media3's DefaultAnalyticsCollector: listeners is its listener set.
package t0;

import java.util.ArrayList;
import java.util.List;

public class DefaultAnalyticsCollector {
    public final Listeners listeners = new Listeners();

    public static final class Listeners {
        public final List<Object> items = new ArrayList<>();

        public void add(Object listener) {
            items.add(listener);
        }
    }
}
