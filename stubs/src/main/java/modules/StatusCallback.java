// Stand-in for Play services' module install status callback binder: completes the task source.
package modules;

import android.os.Binder;

public class StatusCallback extends Binder {
    public final int kind;
    public final tasks.TaskCompletionSource source;

    public StatusCallback(int kind, tasks.TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }
}
