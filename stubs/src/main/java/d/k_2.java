// Stand-in for androidx ComponentActivity: its lifecycle observers and the back-dispatcher hook.
package d;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public class k_2 extends Activity {
    public final Registry p = new Registry();

    /** On ON_CREATE the back dispatcher gets the activity's OnBackInvokedDispatcher. */
    public static void g(s_2 dispatcher, k_2 activity, Object source, Object event) {
        if ("ON_CREATE".equals(String.valueOf(event))) {
            dispatcher.invoker = activity.getOnBackInvokedDispatcher();
        }
    }

    /** LifecycleRegistry: a adds an observer. */
    public static final class Registry {
        public final List<androidx.lifecycle.q_2> observers = new ArrayList<>();

        public void a(androidx.lifecycle.q_2 observer) {
            observers.add(observer);
        }
    }
}
