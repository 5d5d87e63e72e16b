// The AR plug-in's GL-thread job: kind 6 lists the tracked planes for getDetectedPlanes and replies on the UI thread.
package handlers;

import app.ar.AndroidARView;
import app.ar.MethodResultHandler;
import com.google.ar.core.Plane;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import geometry.PoseConverter;
import java.util.ArrayList;
import java.util.HashMap;

public final class DeferredTask implements Runnable {
    public final AndroidARView view;
    public final Session session;
    public final MethodResultHandler result;
    public final int kind;

    public DeferredTask(AndroidARView view, Session session, MethodResultHandler result, int kind) {
        this.view = view;
        this.session = session;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList<HashMap<String, Object>> planes = new ArrayList<>();
        for (Plane plane : session.getAllTrackables(Plane.class)) {
            if (plane.getTrackingState() != TrackingState.TRACKING || plane.getSubsumedBy() != null) {
                continue;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", plane.getType().name());
            map.put("centerPose", PoseConverter.toArray(plane.getCenterPose()));
            map.put("extentX", (double) plane.getExtentX());
            map.put("extentZ", (double) plane.getExtentZ());
            planes.add(map);
        }
        view.activity.runOnUiThread(() -> result.onSuccess(planes));
    }
}
