// Stand-in for media3's NetworkTypeObserver receiver: b is the observer.
package aa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class i_2 extends BroadcastReceiver {
    public final int kind;
    public final Object b;

    public i_2(int kind, Object b) {
        this.kind = kind;
        this.b = b;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new app.plugin.TaskRunnable(26, this, context).run();
    }
}
