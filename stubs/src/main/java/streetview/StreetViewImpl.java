// Stand-in for Google Maps' Street View panorama delegate: records the lifecycle calls it gets and the position
// a panorama request sets (the panorama is ready at once).
package streetview;

import android.os.Bundle;
import app.bridge.StreetViewRequest;
import java.util.ArrayList;
import java.util.List;
import lifecycle.MapHandle;

public final class StreetViewImpl implements MapHandle {
    public final List<String> calls = new ArrayList<>();
    public StreetViewRequest position;

    public void requestStreetView(StreetViewRequest request) {
        position = request;
    }

    @Override
    public void onCreate(Bundle savedState) {
        calls.add("onCreate");
    }

    @Override
    public void onStart() {
        calls.add("onStart");
    }

    @Override
    public void onResume() {
        calls.add("onResume");
    }

    @Override
    public void onPause() {
        calls.add("onPause");
    }

    @Override
    public void onStop() {
        calls.add("onStop");
    }

    @Override
    public void onDestroy() {
        calls.add("onDestroy");
    }

    @Override
    public void onLowMemory() {
        calls.add("onLowMemory");
    }
}
