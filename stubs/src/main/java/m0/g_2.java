// Stand-in for Kotlin's CoroutineContext.Element default methods (renamed, R8-merged with a static AudioManager holder): only the members this app calls.
package m0;

public final class g_2 {
    public static android.media.AudioManager a;

    private g_2() {}

    /** Element.get(key): the element itself when its key matches. */
    public static ja.e m(ja.e element, ja.f_2 key) {
        return checks.ActivityGuard.areEqual(element.getKey(), key) ? element : null;
    }

    /** Element.minusKey(key): the empty context when the key matches, else the element. */
    public static ja.g_2 t(ja.e element, ja.f_2 key) {
        return checks.ActivityGuard.areEqual(element.getKey(), key) ? ja.h_2.p : element;
    }

    /** CoroutineContext.plus. */
    public static ja.g_2 w(ja.g_2 left, ja.g_2 right) {
        return f5.StaticHelpers.plus(left, right);
    }
}
