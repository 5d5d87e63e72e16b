// Stand-in for Google Maps' StreetViewPanoramaView: a FrameLayout driven through its controller.
package streetview;

import android.content.Context;
import android.widget.FrameLayout;

public final class MapView extends FrameLayout {
    public final MapViewController controller;

    public MapView(Context context, int mode) {
        super(context);
        this.controller = new MapViewController(this);
    }
}
