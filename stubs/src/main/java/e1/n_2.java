// Stand-in for media3's RtspClient keep-alive (renamed): sends OPTIONS every interval while r is set.
package e1;

import android.os.Handler;
import android.os.Looper;
import java.util.Collections;

public class n_2 implements Runnable {
    public final o_2 client;
    public final long interval;
    public final Handler p = new Handler(Looper.getMainLooper());
    public boolean r;

    public n_2(o_2 client, long interval) {
        this.client = client;
        this.interval = interval;
    }

    @Override
    public void run() {
        client.v.i(client.v.e(4, client.z, Collections.emptyMap(), client.w));
        p.postDelayed(this, interval);
    }
}
