// Stand-in for a registry: kind is its role.
package store;

import java.util.HashMap;

public class Registry extends HashMap<Object, Object> {
    public final int kind;

    public Registry(int kind) {
        this.kind = kind;
    }
}
