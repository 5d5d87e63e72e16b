// Stand-in for media3's NetworkTypeObserver API 31 helper: 5G NSA detection needs telephony callbacks.
package o0;

import android.content.Context;

public final class q_2 {
    private q_2() {}

    public static void a(Context context, s_2 observer) {
        observer.c(5);
    }
}
