// Stand-in for Google Maps' Street View lifecycle helper (also named mapview.MapViewController): creates the
// panorama delegate when Play services is available (the static knob, true by default) and serves queued requests.
package streetview;

import app.bridge.StreetViewRequest;
import java.util.ArrayList;
import java.util.List;
import lifecycle.MapController;

public final class MapViewController extends MapController {
    public static boolean playServicesAvailable = true;
    public final MapView view;
    public final List<StreetViewRequest> pendingRequests = new ArrayList<>();

    public MapViewController(MapView view) {
        this.view = view;
    }

    @Override
    protected void createDelegate() {
        if (handle != null || !playServicesAvailable) {
            return;
        }
        StreetViewImpl delegate = new StreetViewImpl();
        delegateCreated(delegate);
        for (StreetViewRequest request : pendingRequests) {
            delegate.requestStreetView(request);
        }
        pendingRequests.clear();
    }
}
