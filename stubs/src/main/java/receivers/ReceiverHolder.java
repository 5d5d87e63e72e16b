// Stand-in for Firebase's service bind request: its listener finishes the request's task.
package receivers;

import tasks.TaskCompletionSource;

public final class ReceiverHolder {
    public final Listener listener = new Listener();

    public static final class Listener {
        public final TaskCompletionSource source = new TaskCompletionSource();

        public void dispatch(Object value) {
            source.trySetResult(value);
        }
    }
}
