// Stand-in for Firebase's FirebaseApp: the app context it was created with; never deleted.
package appcore;

import android.content.Context;

public class AppContextHolder {
    public final Context applicationContext;
    /** FirebaseOptions. */
    public z6.AppOptions options = new z6.AppOptions();

    public AppContextHolder(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** FirebaseApp.getPersistenceKey for the default app: its name, Base64 URL-safe. */
    public String getPersistenceKey() {
        // Encodes only the fixed default name, unlike FirebaseApp, which also appends "+" and the
        // encoded application ID.
        return android.util.Base64.encodeToString("[DEFAULT]".getBytes(), android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }

    /** FirebaseApp.checkNotDeleted: this stand-in is never deleted, so it always passes. */
    public void checkNotDeleted() {
    }
}
