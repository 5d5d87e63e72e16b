// Stand-in for Play services' GoogleApi client that Firebase Messaging's RPC builds (CloudMessaging API).
package api;

import android.app.Activity;
import android.content.Context;
import config.Clock;
import config.ConfigOption;
import prefs.PrefsPair;

public class ContextBuilder extends j5.ProxyClient {
    /** The Api descriptor held in the pair holder; it carries no prefs. */
    public static final PrefsPair defaultConfig = new PrefsPair("CloudMessaging.API", null);

    public final Context context;
    public final PrefsPair api;
    public final ConfigOption options;

    /**
     * The activity and settings are ignored here, while GoogleApi keeps and uses them.
     */
    public ContextBuilder(Context context, Activity activity, PrefsPair api, ConfigOption options, Clock settings) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
        this.options = options;
    }
}
