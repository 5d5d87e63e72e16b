/*
 * Runs one of two deferred setup jobs, chosen by the mode set by whichever constructor built it.
 * The three Object fields and the flag hold different things in each mode, and run() casts them
 * back. Mode 0 puts an augmented-image database into an ARCore session and reports the outcome
 * over the view's method channel. Any other mode creates a media metrics listener, optionally adds
 * it to the player's analytics listeners, and stores its log session id in the holder.
 */
package app.ar;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.util.Log;

import com.google.ar.core.AugmentedImageDatabase;
import com.google.ar.core.Config;
import com.google.ar.core.Session;

import java.util.Collections;
import java.util.Map;

public final class ConfigTask implements Runnable {

    /**
     * Sets mode 1. Note the argument order: context goes into first, the player into second and
     * the holder into third.
     */
    public ConfigTask(Context context, boolean flag, s0.ExoPlayerImpl playerState, t0.PlayerId holder) {
        this.mode = 1;
        this.flag = flag;
        this.first = context;
        this.second = playerState;
        this.third = holder;
    }

    /**
     * Sets mode 0. The session goes into first, the database into second and the view into third,
     * and the flag becomes the success value reported later.
     */
    public ConfigTask(Session session, AugmentedImageDatabase database, AndroidARView viewContext, boolean enabled) {
        this.mode = 0;
        this.first = session;
        this.second = database;
        this.third = viewContext;
        this.flag = enabled;
    }

    @Override
    public final void run() {
        // Mode 0 applies an image database to the AR session; any other mode registers a media metrics listener.
        switch (mode) {
            case 0:
                Session session = (Session) this.first;
                AugmentedImageDatabase database = (AugmentedImageDatabase) this.second;
                AndroidARView viewContext = (AndroidARView) this.third;
                channels.MethodChannel channel = viewContext.channel;
                // The success value sent after a clean configure is this constructor flag, not a
                // fixed true, so a caller that passed false gets false even when configuration
                // worked.
                boolean successFlag = flag;
                try {
                    // Reads the session's current configuration so that only the image database
                    // changes before configure applies it.
                    Config config = session.getConfig();
                    config.setAugmentedImageDatabase(database);
                    session.configure(config);

                    Map map = Collections.singletonMap("success", successFlag);
                    // The channel sends a one-entry map such as {success=true}. A null result
                    // callback means no reply from the other side is awaited.
                    channel.invokeMethod("onImageTrackingConfigured", map, null);
                } catch (Exception e) {
                    // Any exception from getConfig, setAugmentedImageDatabase or configure lands
                    // here. The error is logged, sent as onError with a one-element list holding
                    // the message, and then followed by a false completion.
                    Log.e("AndroidARView", "Error setting up image tracking: " + e.getMessage());
                    channel.invokeMethod("onError",
                            kotlin.collections.CollectionsKt.listOf("Error setting up image tracking: " + e.getMessage()),
                            null);
                    // Sending onImageTrackingConfigured here as well means the listener gets a
                    // completion event on both the success path and the error path.
                    Map map = Collections.singletonMap("success", Boolean.FALSE);
                    channel.invokeMethod("onImageTrackingConfigured", map, null);
                }
                return;

            default:
                Context context = (Context) this.first;
                boolean resetAnalytics = flag;
                s0.ExoPlayerImpl playerState = (s0.ExoPlayerImpl) this.second;
                t0.PlayerId holder = (t0.PlayerId) this.third;

                // create can return null, and the next check handles that by logging a warning and
                // returning before anything is registered.
                t0.MediaMetricsListener metricsService = t0.MediaMetricsListener.create(context);
                if (metricsService == null) {
                    o0.Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                // The listener joins the collector's listener list only when the flag is set. The
                // log session id below is applied whether or not it joined.
                if (resetAnalytics) {
                    t0.DefaultAnalyticsCollector collector = playerState.analyticsCollector;
                    collector.listeners.add(metricsService);
                }
                LogSessionId logSessionId = metricsService.getLogSessionId();
                // The id is written into the holder's field while holding the holder's own
                // monitor.
                synchronized (holder) {
                    t0.LogSessionIdApi31 analyticsHandle = holder.logSessionIdApi31;
                    analyticsHandle.setLogSessionId(logSessionId);
                }
                return;

        }
    }
    /**
     * What first, second and third hold depends on mode; see the two constructors.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final int mode;
}
