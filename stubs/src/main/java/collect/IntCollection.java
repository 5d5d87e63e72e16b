// Stand-in for a Guava collection of ints.
package collect;

import java.util.ArrayList;

public class IntCollection extends ArrayList<Integer> {
}
