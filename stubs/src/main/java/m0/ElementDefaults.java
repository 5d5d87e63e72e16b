// Stand-in for Kotlin's CoroutineContext.Element default methods (together with a static AudioManager holder): only the members this app calls.
package m0;

public final class ElementDefaults {
    public static android.media.AudioManager audioManager;

    private ElementDefaults() {}

    /** Element.get(key): the element itself when its key matches. */
    public static ja.Element get(ja.Element element, ja.Key key) {
        return checks.ActivityGuard.areEqual(element.getKey(), key) ? element : null;
    }

    /** Element.minusKey(key): the empty context when the key matches, else the element. */
    public static ja.CoroutineContext minusKey(ja.Element element, ja.Key key) {
        return checks.ActivityGuard.areEqual(element.getKey(), key) ? ja.EmptyCoroutineContext.INSTANCE : element;
    }

    /** CoroutineContext.plus. */
    public static ja.CoroutineContext plus(ja.CoroutineContext left, ja.CoroutineContext right) {
        return f5.StaticHelpers.plus(left, right);
    }
}
