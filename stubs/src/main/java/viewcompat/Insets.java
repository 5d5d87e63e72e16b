// Stand-in for androidx WindowInsetsCompat: impl is the platform WindowInsets (isVisible(type mask)).
package viewcompat;

import android.view.WindowInsets;

public final class Insets {
    public final WindowInsets impl;

    public Insets(WindowInsets impl) {
        this.impl = impl;
    }
}
