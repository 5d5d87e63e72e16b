// Stand-in for Play services' TaskExecutors: the main-thread executor that task listeners run on.
package tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class TaskExecutors {
    private TaskExecutors() {}

    /** Posts to the main looper (a Robolectric test runs it when the main looper idles). */
    public static final Executor mainExecutor = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
    public static final Executor DEFAULT = mainExecutor;
}
