// Stand-in for androidx.core's cached SDK level.
package viewcompat;

import android.os.Build;

public final class ViewCompatVersion {
    public static final int value = Build.VERSION.SDK_INT;

    private ViewCompatVersion() {}
}
