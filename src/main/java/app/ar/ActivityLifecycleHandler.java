/*
 * Ties a single Android lifecycle listener to one of two jobs, chosen once by `kind` in the
 * constructor. With kind 0 it drives an AndroidARView. Pausing pauses the AR session and stops
 * rendering, stopping stops rendering, and resuming restarts rendering only if the view asked for
 * it. With kind 1 it watches created activities for notification-open intents. It skips message
 * ids it has already seen, using a deque of at most ten ids, and logs analytics when the intent's
 * analytics bundle enables it. Callbacks not named here only null-check their arguments.
 */
package app.ar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.ar.core.Session;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    // kind 0 follows an AR view, kind 1 keeps the ids of recently opened notification messages
    public final int kind;
    /**
     * Holds an AndroidARView when kind is 0 and an ArrayDeque of id strings when kind is 1. The
     * callbacks cast it by kind, so pairing the wrong payload with a kind fails with
     * ClassCastException.
     */
    public final Object payload;

    /**
     * Builds the notification-tracking variant, which starts with an empty id history.
     */
    public ActivityLifecycleHandler() {
        kind = 1;
        // Holds at most the 10 most recent ids; the oldest is dropped for a new one.
        payload = new ArrayDeque<>(10);
    }

    /**
     * Builds the AR-view variant, whose lifecycle callbacks act on this view's session and
     * renderer.
     */
    public ActivityLifecycleHandler(AndroidARView view) {
        kind = 0;
        payload = view;
    }

    private final void handleActivityCreate(Activity activity) {
    }

    private final void handleActivityDestroy(Activity activity) {
    }

    private final void handleActivityPause(Activity activity) {
    }

    private final void handleActivitySave(Activity activity, Bundle bundle) {
    }

    private final void handleActivityStart(Activity activity) {
    }

    private final void handleActivityStop(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Any kind other than 0 or 1 falls through to a plain return in every callback.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                return;
            }

            // Activities started without an intent are ignored and leave the id history unchanged.
            Intent intent = activity.getIntent();
            if (intent == null) {
                return;
            }

            ArrayDeque recentIds = (ArrayDeque) payload;
            Bundle bundleExtras = null;
            boolean analyticsEnabled = false;
            String id = null;

            try {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // The "message_id" key is read only when "google.message_id" is absent (null).
                    // A present but empty value stays empty and skips deduplication.
                    String messageId = extras.getString("google.message_id");
                    id = messageId;
                    if (messageId == null) {
                        id = extras.getString("message_id");
                    }

                    // A null or empty id is neither checked nor stored, yet the analytics bundle
                    // is still read. A repeated id returns here, so reopening the same message id
                    // twice logs only once.
                    if (!TextUtils.isEmpty(id)) {
                        if (recentIds.contains(id)) {
                            return;
                        }

                        // Only the 10 most recent ids are kept.
                        if (recentIds.size() >= 10) {
                            // remove() takes the head, which is the oldest id because add appends
                            // at the tail. With ten ids a to j stored, opening k drops a.
                            recentIds.remove();
                        }
                        recentIds.add(id);
                    }

                    bundleExtras = extras.getBundle("gcm.n.analytics_data");
                }
            } catch (RuntimeException e) {
                // A runtime failure while reading extras leaves bundleExtras null when getBundle
                // has not yet succeeded, so no event is logged below.
                Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
            }

            // Analytics runs only when the flag is exactly the string "1". Any other value, or a
            // missing bundle, ends the callback quietly.
            if (bundleExtras != null && "1".equals(bundleExtras.getString("google.c.a.e"))) {
                analyticsEnabled = true;
            }

            if (analyticsEnabled) {
                if (bundleExtras != null && "1".equals(bundleExtras.getString("google.c.a.tc"))) {
                    // Conversion tracking first makes sure the app instance is not deleted, then
                    // looks up the analytics connector among its components. A missing connector
                    // only produces log output.
                    z6.FirebaseApp app = z6.FirebaseApp.getInstance();
                    app.checkNotDeleted();
                    Object analyticsService = app.components.get(a7.AnalyticsConnector.class);
                    if (analyticsService != null) {
                        u0.Helpers.trackConversion();
                    } else {
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                            Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                        }

                        Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
                    }
                } else {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
                    }
                }

                // Every enabled notification open is logged, with or without conversion tracking.
                t7.MessagingAnalytics.logEvent("_no", bundleExtras);
                return;
            }

            return;
        } else {
            // getClass() is used only to throw NullPointerException for a null activity; the view
            // variant does nothing else on create.
            activity.getClass();
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                return;
            }
        } else {
            activity.getClass();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int currentKind = kind;
        if (currentKind != 0) {
            if (currentKind != 1) {
                return;
            }
        } else {
            activity.getClass();
            AndroidARView owner = (AndroidARView) payload;

            Session session;
            // A failure while pausing the session is logged and swallowed so that rendering still
            // stops below.
            try {
                session = owner.session;
                if (session != null) {
                    session.pause();
                }
            } catch (Exception e) {
                LinkedHashMap<?, ?> registry = AndroidARView.registry;
                Log.e("AndroidARView", "Error in onActivityPaused: " + e.getMessage());
            }

            // Rendering stops even when the view has no session yet.
            owner.stopRendering();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                return;
            }
        } else {
            activity.getClass();
            AndroidARView owner = (AndroidARView) payload;
            // Only rendering is restarted here; resuming the session itself is left to the view's
            // startRendering.
            if (owner.resumeRequested) {
                owner.startRendering();
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                return;
            }
        } else {
            activity.getClass();
            // Both arguments are only null-checked; the view variant saves no state into the
            // bundle.
            outState.getClass();
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                return;
            }
        } else {
            activity.getClass();
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                return;
            }
        } else {
            activity.getClass();
            AndroidARView owner = (AndroidARView) payload;
            // Stopping only halts rendering; the session is paused in onActivityPaused, which
            // Android calls before onActivityStopped.
            owner.stopRendering();
        }
    }
}
