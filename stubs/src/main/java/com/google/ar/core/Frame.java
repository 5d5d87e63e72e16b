// Stand-in for ARCore's Frame: a snapshot of what the Session's camera sees (all trackables count as updated).
package com.google.ar.core;

import android.view.MotionEvent;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Frame {
    private final Session session;
    private final long timestamp;
    private final Camera camera;

    Frame(Session session, long timestamp) {
        this.session = session;
        this.timestamp = timestamp;
        this.camera = new Camera(session);
    }

    public long getTimestamp() { return timestamp; }

    public Camera getCamera() { return camera; }

    public LightEstimate getLightEstimate() { return session.lightEstimate; }

    public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> type) {
        return session.getAllTrackables(type);
    }

    public Collection<Anchor> getUpdatedAnchors() {
        return new ArrayList<>(session.anchors);
    }

    /**
     * The touch point is ignored and every queued hit comes back in list order, whereas ARCore
     * casts a ray from the touch and sorts the hits by distance.
     */
    public List<HitResult> hitTest(MotionEvent event) {
        return new ArrayList<>(session.hitResults);
    }

    /** NDC (x,y in -1..1) to texture coordinates (u,v in 0..1, v down). */
    public void transformCoordinates2d(Coordinates2d from, FloatBuffer in, Coordinates2d to, FloatBuffer out) {
        while (in.remaining() >= 2) {
            float x = in.get(), y = in.get();
            out.put((x + 1) / 2);
            out.put((1 - y) / 2);
        }
    }
}
