// Stand-in for media3's RtspClient keep-alive: sends OPTIONS every interval while started is set.
package e1;

import android.os.Handler;
import android.os.Looper;
import java.util.Collections;

public class KeepAliveMonitor implements Runnable {
    public final RtspClient client;
    public final long interval;
    /**
     * Bound to the main looper; media3's monitor uses the creating thread's looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean started;

    public KeepAliveMonitor(RtspClient client, long interval) {
        this.client = client;
        this.interval = interval;
    }

    @Override
    public void run() {
        client.messageSender.sendRequest(client.messageSender.buildRequest(4, client.sessionId, Collections.emptyMap(), client.uri));
        handler.postDelayed(this, interval);
    }
}
