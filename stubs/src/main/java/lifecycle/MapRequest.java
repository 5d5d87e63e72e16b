// Stand-in for DeferredLifecycleHelper's onStart (kind 0) and onResume (kind 1) steps.
package lifecycle;

public final class MapRequest implements MapController.Op {
    public final MapController controller;
    public final int kind;

    public MapRequest(MapController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public int state() {
        return kind == 0 ? 4 : 5;
    }

    @Override
    public void run(MapHandle handle) {
        if (kind == 0) {
            handle.onStart();
        } else {
            handle.onResume();
        }
    }
}
