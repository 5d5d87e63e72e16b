// Stand-in for media3's HandlerWrapper.
package o0;

import android.os.Handler;

public class HandlerWrapper {
    public final Handler a;

    public HandlerWrapper(Handler handler) {
        this.a = handler;
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }
}
