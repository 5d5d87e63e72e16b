// Stand-in for Firebase's LazySet: providers holds providers until actualSet, the resolved set, exists.
package c7;

import java.util.HashSet;
import java.util.Set;

public class LazySet {
    public final Set providers = new HashSet();
    public Set actualSet;
}
