/*
 * Carries a kind, a target and an argument from a background task to the main thread. run acts
 * only for kind 19, where target must be the main activity, and does nothing for any other kind.
 */
package dispatch;

import com.tallavex.realestate.MainActivity;

/**
 * Main-thread step posted from a background task. Kind 19 pushes a copied shared-audio payload to
 * Flutter as "onSharedAudio" on the shared_audio channel (dropped once the activity is destroyed).
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 19) {
            MainActivity activity = (MainActivity) target;
            // A null eventSink drops the payload silently instead of throwing.
            if (activity.eventSink != null) {
                activity.eventSink.invokeMethod("onSharedAudio", argument);
            }
        }
    }
}
