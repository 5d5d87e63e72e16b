// Stand-in for Firebase's LazySet: a holds providers until b, the resolved set, exists.
package c7;

import java.util.HashSet;
import java.util.Set;

public class LazySet {
    public final Set a = new HashSet();
    public Set b;
}
