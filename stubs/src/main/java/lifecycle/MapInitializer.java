// Stand-in for DeferredLifecycleHelper's onCreate step.
package lifecycle;

import android.os.Bundle;

public final class MapInitializer implements MapController.Op {
    public final MapController controller;
    public final Bundle savedState;

    public MapInitializer(MapController controller, Bundle savedState) {
        this.controller = controller;
        this.savedState = savedState;
    }

    @Override
    public int state() {
        return 1;
    }

    @Override
    public void run(MapHandle handle) {
        handle.onCreate(savedState);
    }
}
