// Stand-in for media3's DefaultAnalyticsCollector (renamed): f is its listener set (a = add).
package t0;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final Listeners f = new Listeners();

    public static final class Listeners {
        public final List<Object> items = new ArrayList<>();

        public void a(Object listener) {
            items.add(listener);
        }
    }
}
