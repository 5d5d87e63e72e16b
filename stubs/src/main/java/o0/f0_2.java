// Stand-in for media3's HandlerWrapper.
package o0;

import android.os.Handler;

public class f0_2 {
    public final Handler a;

    public f0_2(Handler handler) {
        this.a = handler;
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }
}
