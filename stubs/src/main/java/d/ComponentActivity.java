// Stand-in for androidx ComponentActivity: its lifecycle observers and the back-dispatcher hook.
package d;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity {
    public final Registry lifecycle = new Registry();

    /** On ON_CREATE the back dispatcher gets the activity's OnBackInvokedDispatcher. */
    public static void onLifecycleEvent(OnBackPressedDispatcher dispatcher, ComponentActivity activity, Object source, Object event) {
        if ("ON_CREATE".equals(String.valueOf(event))) {
            dispatcher.invoker = activity.getOnBackInvokedDispatcher();
        }
    }

    /** LifecycleRegistry: addObserver adds an observer. */
    public static final class Registry {
        public final List<androidx.lifecycle.LifecycleEventObserver> observers = new ArrayList<>();

        /**
         * This only stores the observer; androidx's LifecycleRegistry also brings it up to the
         * current state at once.
         */
        public void addObserver(androidx.lifecycle.LifecycleEventObserver observer) {
            observers.add(observer);
        }
    }
}
