// Stand-in for Flutter's PlatformViewFactory.
package platformviews;

import android.content.Context;
import io.flutter.plugin.platform.PlatformView;

public abstract class PlatformViewFactory {
    public abstract PlatformView create(Context context, int viewId, Object args);
}
