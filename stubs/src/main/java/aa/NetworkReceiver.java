// Stand-in for media3's NetworkTypeObserver receiver: it reports to observer.
package aa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object observer;

    public NetworkReceiver(int kind, Object observer) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new app.plugin.TaskRunnable(26, this, context).run();
    }
}
