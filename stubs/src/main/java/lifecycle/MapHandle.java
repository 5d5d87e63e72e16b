// Stand-in for Play services' LifecycleDelegate (also named maps.MapHandle): the map view's delegate.
package lifecycle;

import android.os.Bundle;

public interface MapHandle {
    void onCreate(Bundle savedState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onLowMemory();
}
