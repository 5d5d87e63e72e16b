package ja;

import bb.q_2;

import java.io.Serializable;

import sa.p_2;

/**
 * A left-leaning chain: q is the newest element and p is the rest, which ends in a plain e rather
 * than another b_2.
 */
public final class b_2 implements g_2, Serializable {
    public final g_2 p;
    public final e q;

    public b_2(e element, g_2 left) {
        this.p = left;
        this.q = element;
    }

    private int size() {
        b_2 context = this;
        // Starts at 2, counting this node's q plus the e at the end of the chain; each further b_2
        // adds one.
        int size = 2;
        while (true) {
            g_2 next = context.p;
            context = next instanceof b_2 ? (b_2) next : null;
            if (context == null) {
                return size;
            }
            size++;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean matches;
        if (this != other) {
            if (!(other instanceof b_2)) {
                return false;
            }
            b_2 otherContext = (b_2) other;
            // Two chains are equal when their sizes match and every element here is found, and
            // equal, in other, regardless of order.
            if (otherContext.size() == size()) {
                b_2 context = this;
                while (true) {
                    e element = context.q;
                    if (checks.ActivityGuard.areEqual(otherContext.o(element.getKey()), element)) {
                        g_2 next = context.p;
                        if (next instanceof b_2) {
                            context = (b_2) next;
                        } else {
                            e lastElement = (e) next;
                            matches = checks.ActivityGuard.areEqual(otherContext.o(lastElement.getKey()), lastElement);
                            break;
                        }
                    } else {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The sum of the element hashes, so element order does not change it.
        int hashCode = this.p.hashCode();
        return this.q.hashCode() + hashCode;
    }

    @Override
    public final Object m(Object initial, p_2 operation) {
        // Folds p first, so elements are visited from oldest to newest, with q last.
        return operation.f(this.p.m(initial, operation), this.q);
    }

    @Override
    public final e o(f_2 key) {
        b_2 context = this;
        // Walks the chain in a loop instead of recursing; the first element that matches key wins.
        while (true) {
            e found = context.q.o(key);
            if (found != null) {
                return found;
            }
            g_2 next = context.p;
            if (!(next instanceof b_2)) {
                return next.o(key);
            }
            context = (b_2) next;
        }
    }

    @Override
    public final g_2 g(f_2 key) {
        if (this.q.o(key) != null) {
            return this.p;
        }
        g_2 newLeft = this.p.g(key);
        // Returns this when nothing was removed, and only q when the rest became h_2.p.
        return newLeft == this.p ? this : newLeft == h_2.p ? this.q : new b_2(this.q, newLeft);
    }

    @Override
    public final g_2 l(g_2 context) {
        return f5.StaticHelpers.plus(this, context);
    }

    @Override
    public final String toString() {
        return "[" + (String) m("", new q_2(7)) + "]";
    }
}
