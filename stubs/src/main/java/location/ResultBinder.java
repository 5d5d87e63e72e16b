// Stand-in for Play services' status callback binder: completes the task source.
package location;

import android.os.Binder;
import tasks.TaskCompletionSource;

/**
 * Nothing here completes the source, unlike the Play services callback.
 */
public final class ResultBinder extends Binder {
    public final Object value;
    public final TaskCompletionSource source;

    public ResultBinder(Object value, TaskCompletionSource source) {
        this.value = value;
        this.source = source;
    }
}
