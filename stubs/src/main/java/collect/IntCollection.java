// Stand-in for a Guava collection of ints (renamed).
package collect;

import java.util.ArrayList;

public class IntCollection extends ArrayList<Integer> {
}
