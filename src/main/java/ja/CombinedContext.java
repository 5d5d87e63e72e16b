/*
 * Stores a context as nested pairs of a newest element and the older rest. get walks from newest
 * to oldest, fold runs from oldest to newest, minusKey rebuilds only the part above the removed
 * element, and equality ignores order. The code expects the last left to be a plain Element:
 * equals casts it, and minusKey keeps this true by returning element alone instead of pairing it
 * with the empty context.
 */
package ja;

import bb.FoldOperation;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

/**
 * A left-leaning chain: element is the newest element and left is the rest, which ends in a plain
 * Element rather than another CombinedContext.
 */
public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final Element element;

    /**
     * Takes the newest element first and the rest second, the reverse of the field order.
     */
    public CombinedContext(Element element, CoroutineContext left) {
        this.left = left;
        this.element = element;
    }

    private int size() {
        CombinedContext context = this;
        // Starts at 2, counting this node's element plus the Element at the end of the chain; each
        // further CombinedContext adds one.
        int size = 2;
        // For [a, b, c] stored as C(c, C(b, a)): size starts at 2, left is a CombinedContext so it
        // becomes 3, and that node's left is a, so 3 is returned.
        while (true) {
            CoroutineContext next = context.left;
            context = next instanceof CombinedContext ? (CombinedContext) next : null;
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
            if (!(other instanceof CombinedContext)) {
                return false;
            }
            CombinedContext otherContext = (CombinedContext) other;
            // Two chains are equal when their sizes match and every element here is found, and
            // equal, in other, regardless of order.
            if (otherContext.size() == size()) {
                // The size check stops a larger context that merely contains all of this one's
                // elements from counting as equal, since get alone would still find each of them
                // there.
                CombinedContext context = this;
                while (true) {
                    Element element = context.element;
                    if (checks.ActivityGuard.areEqual(otherContext.get(element.getKey()), element)) {
                        CoroutineContext next = context.left;
                        if (next instanceof CombinedContext) {
                            context = (CombinedContext) next;
                        } else {
                            // This cast is where a chain ending in anything other than an Element
                            // would throw ClassCastException.
                            Element lastElement = (Element) next;
                            matches = checks.ActivityGuard.areEqual(otherContext.get(lastElement.getKey()), lastElement);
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
        return this.element.hashCode() + this.left.hashCode();
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Folds left first, so elements are visited from oldest to newest, with element last.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public final Element get(Key key) {
        CombinedContext context = this;
        // Walks the chain in a loop instead of recursing; the first element that matches key wins.
        while (true) {
            Element found = context.element.get(key);
            if (found != null) {
                return found;
            }
            CoroutineContext next = context.left;
            if (!(next instanceof CombinedContext)) {
                return next.get(key);
            }
            context = (CombinedContext) next;
        }
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        if (this.element.get(key) != null) {
            return this.left;
        }
        // Removing b from C(c, C(b, a)) recurses, the inner node returns a, and the result is C(c,
        // a). Removing a key no element has returns this itself.
        CoroutineContext newLeft = this.left.minusKey(key);
        // Returns this when nothing was removed, and only element when the rest became empty.
        return newLeft == this.left ? this : newLeft == EmptyCoroutineContext.INSTANCE ? this.element : new CombinedContext(this.element, newLeft);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return f5.StaticHelpers.plus(this, context);
    }

    @Override
    public final String toString() {
        // The fold visits elements oldest first, so the bracketed text lists them in that order.
        return "[" + fold("", new FoldOperation(7)) + "]";
    }
}
