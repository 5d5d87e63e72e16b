// Stand-in for Play Core's bound store service connection: calls run on its handler (the main looper).
package service;

import android.os.Handler;
import android.os.Looper;

public final class UpdateService {
    public Handler handler() {
        return new Handler(Looper.getMainLooper());
    }
}
