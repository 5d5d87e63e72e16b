// Stand-in for Firebase's CustomThreadFactory settings: priority the priority, threadPolicy the StrictMode policy.
package d7;

import android.os.StrictMode;

public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
