// Stand-in for a platform view's dispose hook: removes the disposed view from the views the host tracks.
package platformviews;

import functions.ResultCallback;
import java.util.Collection;

public final class PlatformViewContext implements ResultCallback {
    public final Collection<?> views;

    public PlatformViewContext(Collection<?> views) {
        this.views = views;
    }

    @Override
    public Object onResult(Object view) {
        views.remove(view);
        return kotlin.Unit.INSTANCE;
    }
}
