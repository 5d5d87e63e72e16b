// Stand-in for androidx ViewCompat.getRootWindowInsets.
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsReader {
    private InsetsReader() {}

    /** The root window insets of the view, or null when it is not attached. */
    public static Insets getRootInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new Insets(insets);
    }
}
