/*
 * Turns touch events on the AR view into pan and rotate gestures on scene nodes, editing each
 * node's 16-value transformation and reporting each phase over the view's gesture channel. All
 * gesture state lives on the shared AndroidARView: activeNodeName, panning, rotating and
 * lastAngle. A normal sequence is: ACTION_DOWN picks a node, ACTION_POINTER_DOWN switches to
 * rotation, ACTION_MOVE applies the change, and ACTION_UP or ACTION_CANCEL sends the end event and
 * clears the state. A first-finger down that starts no gesture is saved as a copy in pendingTouch.
 */
package app.ar;

import android.opengl.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.google.ar.core.Anchor;
import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class GestureTouchListener implements View.OnTouchListener {

    public GestureTouchListener(AndroidARView viewContext) {
        this.arView = viewContext;
    }

    public final AndroidARView arView;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        AndroidARView viewContext = arView;
        boolean isGesture = false;

        LinkedHashMap<String, SimpleNode> nodes = viewContext.nodes;

        channels.MethodChannel channel = viewContext.gestureChannel;
        Frame frame;
        // The whole switch is skipped when there is no event, when pan and rotate are both
        // disabled, or when no frame is available yet. In those cases only the pending-touch step
        // below can run.
        if (motionEvent != null && 
            (viewContext.panEnabled || viewContext.rotateEnabled) && 
            (frame = viewContext.currentFrame) != null) {
            
            // The masked action drops the pointer index, so a second finger landing reads as 5
            // whatever its index.
            int action = motionEvent.getActionMasked();
            SimpleNode node;
            Pose pose;
            String nodeName;

            switch (action) {
                case 0:
                    Pose hitPose = AndroidARView.hitTestPose(frame, motionEvent);
                    // When the hit test misses, or hits where no node is, the node nearest the
                    // screen center is chosen instead.
                    if (hitPose == null || (node = viewContext.findNodeAt(hitPose)) == null) {
                        node = viewContext.findNodeNearCenter(frame);
                    }
                    if (node != null) {
                        nodeName = node.name;
                        viewContext.activeNodeName = nodeName;

                        boolean panStart = viewContext.panEnabled;
                        // panning takes the panEnabled value, so with only rotation enabled a node
                        // is still selected and the event still counts as a gesture, but no pan
                        // starts.
                        viewContext.panning = panStart;
                        viewContext.rotating = false;
                        viewContext.lastAngle = 0.0f;
                        if (panStart) {
                            channel.invokeMethod("onPanStart", nodeName, null);
                        }
                        isGesture = true;
                    }
                    break;
                case 1: // ACTION_UP
                case 3: // ACTION_CANCEL
                    // End events are sent only while the active node is still in the nodes map.
                    // Each carries the node's current transformation.
                    if (viewContext.activeNodeName != null && 
                        (node = nodes.get(viewContext.activeNodeName)) != null) {
                        ArrayList<Double> transform = node.transformation;
                        if (viewContext.panning && transform != null) {
                            channel.invokeMethod("onPanEnd", collections.MapUtils.mapOf(
                                new lang.KeyValue("name", viewContext.activeNodeName), 
                                new lang.KeyValue("transform", transform)), null);
                        }
                        if (viewContext.rotating && transform != null) {
                            channel.invokeMethod("onRotationEnd", collections.MapUtils.mapOf(
                                new lang.KeyValue("name", viewContext.activeNodeName),
                                new lang.KeyValue("transform", transform)), null);
                        }
                    }
                    // The state is cleared even when the node was not found, so a stale name never
                    // carries into the next gesture.
                    viewContext.activeNodeName = null;
                    viewContext.panning = false;
                    viewContext.rotating = false;
                    viewContext.lastAngle = 0.0f;
                    break;
                case 2: // ACTION_MOVE
                    // A move with no active node, or whose node has since been removed from the
                    // map, is ignored.
                    if (viewContext.activeNodeName == null || 
                        (node = nodes.get(viewContext.activeNodeName)) == null) {
                        break;
                    }
                    nodeName = node.name;

                    // Handle rotation
                    if (viewContext.rotating && viewContext.rotateEnabled && 
                        motionEvent.getPointerCount() >= 2) {
                        // Rotation is applied incrementally. For example, with lastAngle 0.10 rad
                        // and a current angle of 0.25 rad, the delta is 0.15 rad, about 8.59
                        // degrees, applied about the Y axis.
                        float currentAngle = AndroidARView.rotationAngle(motionEvent);
                        float rotationDelta = currentAngle - viewContext.lastAngle;
                        viewContext.lastAngle = currentAngle;
                        
                        ArrayList<Double> transformation = node.transformation;
                        // A transformation shorter than 16 values is left as is, but lastAngle
                        // still advances and onRotationChange is still sent.
                        if (transformation.size() >= 16) {
                            float[] matrix = new float[16];
                            AndroidARView.toMatrix(transformation, matrix);
                            // rotateM multiplies the rotation onto the right of the matrix, so the
                            // node turns about its own local Y axis rather than the world axis.
                            Matrix.rotateM(matrix, 0, (float) Math.toDegrees(rotationDelta), 0.0f, 1.0f, 0.0f);
                            
                            // The rotated matrix goes into a new list that replaces the node's
                            // list, rather than editing the old one in place.
                            ArrayList<Double> updatedTransform = new ArrayList<>(16);
                            for (int i = 0; i < 16; i++) {
                                updatedTransform.add((double) matrix[i]);
                            }
                            node.transformation = updatedTransform;
                        }
                        channel.invokeMethod("onRotationChange", nodeName, null);
                        isGesture = true;
                    } else if (viewContext.panning && viewContext.panEnabled) {
                        // Handle panning
                        pose = AndroidARView.hitTestPose(frame, motionEvent);
                        // If the hit test finds nothing, this move sends no event and does not
                        // count as a gesture.
                        if (pose != null) {
                            // Adjust for anchor offset if needed
                            String anchorName = node.anchorName;
                            if (anchorName != null) {
                                Anchor anchor = viewContext.anchors.get(anchorName);
                                // Without an anchor, or with a stopped one, the hit pose stays in
                                // world coordinates.
                                if (anchor != null && anchor.getTrackingState() != TrackingState.STOPPED) {
                                    // Transform world pose relative to anchor
                                    Pose anchorPose = anchor.getPose();
                                    pose = anchorPose.inverse().compose(pose);
                                }
                            }
                            ArrayList<Double> transformation = node.transformation;
                            // Only indices 12 to 14, the translation column of the column-major
                            // matrix, are overwritten. Rotation and scale stay as they were.
                            if (transformation.size() >= 16) {
                                // Update translation components of the node's transform
                                transformation.set(12, (double) pose.tx());
                                transformation.set(13, (double) pose.ty());
                                transformation.set(14, (double) pose.tz());
                                node.transformation = transformation;
                            }
                            channel.invokeMethod("onPanChange", nodeName, null);
                            isGesture = true;
                        }
                    }
                    break;
                case 5: // ACTION_POINTER_DOWN
                    // Second finger down - switch to rotation mode
                    if (viewContext.rotateEnabled && motionEvent.getPointerCount() >= 2) {
                        if (viewContext.activeNodeName == null) {
                            // If no active node, find one at the midpoint between the two touches
                            MotionEvent midpointEvent = null;
                            if (motionEvent.getPointerCount() >= 2) {
                                // The lookup point is the midpoint of the first two pointers. For
                                // example, (100,400) and (300,200) give (200,300).
                                float midX = (motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f;
                                float midY = (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f;
                                midpointEvent = MotionEvent.obtain(
                                    motionEvent.getDownTime(), motionEvent.getEventTime(), 
                                    MotionEvent.ACTION_DOWN, midX, midY, 0);
                            }
                            if (midpointEvent != null) {
                                pose = AndroidARView.hitTestPose(frame, midpointEvent);
                                // The synthetic event is recycled as soon as the hit test has used
                                // it.
                                midpointEvent.recycle();
                                SimpleNode foundNode;
                                if (pose != null && (foundNode = viewContext.findNodeAt(pose)) != null) {
                                    viewContext.activeNodeName = foundNode.name;
                                } else {
                                    foundNode = viewContext.findNodeNearCenter(frame);
                                    if (foundNode != null) {
                                        viewContext.activeNodeName = foundNode.name;
                                    }
                                }
                            }
                            // If neither lookup found a node, rotation does not start and the
                            // event does not count as a gesture.
                            if (viewContext.activeNodeName == null) {
                                break;
                            }
                        }
                        viewContext.rotating = true;
                        viewContext.panning = false;
                        // Seeding lastAngle with the angle at the moment the second finger lands
                        // makes the first move's delta start from zero rather than from an
                        // absolute angle.
                        viewContext.lastAngle = AndroidARView.rotationAngle(motionEvent);
                        if (viewContext.activeNodeName != null) {
                            channel.invokeMethod("onRotationStart", viewContext.activeNodeName, null);
                        }
                        isGesture = true;
                    } else if (viewContext.panning) {
                        isGesture = true;
                    }
                    break;
            }
        }

        // Keep a copy of an ACTION_DOWN that started no gesture
        if (!isGesture && motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Under touchLock, any earlier saved event is recycled before being replaced.
            // obtain(motionEvent) makes a copy, so the saved event survives after the system
            // reuses the original.
            synchronized (viewContext.touchLock) {
                MotionEvent old = viewContext.pendingTouch;
                if (old != null) {
                    old.recycle();
                }
                viewContext.pendingTouch = MotionEvent.obtain(motionEvent);
            }
        }
        // Every event is reported as consumed, including ones that started no gesture.
        return true;
    }
}
