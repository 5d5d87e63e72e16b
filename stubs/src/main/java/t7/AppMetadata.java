// Stand-in for Firebase Messaging's Metadata.
package t7;

public final class AppMetadata {
    private AppMetadata() {}

    /** The sender id: gcmSenderId, else the project number in the app id ("1:<number>:android:..."). */
    public static String senderIdOf(appcore.AppContextHolder app) {
        z6.AppOptions options = app.options;
        if (options.gcmSenderId != null) {
            return options.gcmSenderId;
        }
        // Firebase returns an app id that does not start with "1:" whole; this splits any id.
        String[] parts = options.appId.split(":");
        return parts.length >= 2 ? parts[1] : null;
    }
}
