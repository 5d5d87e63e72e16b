/*
 * Bundles one activity's update manager and method channel with the flags the update handlers
 * share. The constructor wires them together: the channel dispatches to an InAppUpdateHandler and
 * the manager reports to a ServiceHolder, and both are built around this same object.
 */
package update;

import android.app.Activity;

import app.bridge.InAppUpdateHandler;
import app.bridge.ServiceHolder;
import appupdate.AppUpdateManager;
import channels.MethodChannel;
import messaging.BinaryMessenger;

/**
 * In-app update state of one activity: its Play Core manager, its channel and the flags the
 * handlers share. running is set while a "start" flow is open; finished once an immediate update
 * was accepted; released when the activity is destroyed.
 */
public final class UpdateState {
    public static final String CHANNEL = "com.tallavex.realestate/in_app_update";

    public boolean running, finished, released;
    public final Activity activity;
    public final AppUpdateManager manager;
    public final MethodChannel channel;
    public final ServiceHolder listenerHolder;

    public UpdateState(Activity activity, BinaryMessenger messenger) {
        this.activity = activity;
        this.manager = new AppUpdateManager(activity);
        this.channel = new MethodChannel(messenger, CHANNEL);
        this.channel.setMethodCallHandler(new InAppUpdateHandler(this));
        // The holder is kept in a field, so the instance registered with the manager below stays
        // reachable from this state.
        this.listenerHolder = new ServiceHolder(this);
        this.manager.registerListener(this.listenerHolder);
    }
}
