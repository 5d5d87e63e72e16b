/*
 * Exercises the AR view's object channel end to end. Models are fetched from a local HTTP server
 * or temp files and loaded on the view's background executor. The next frame places them, either
 * alone or attached to anchors, and two-finger gestures move or turn them while reporting start,
 * change and end events. Results are read from the renderer's asset map and transform manager.
 */
package app.ar;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import com.google.android.filament.gltfio.FilamentAsset;
import com.google.ar.core.HitResult;
import com.google.ar.core.Pose;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

public class ArObjectsTest extends ArBase {
    static final byte[] GLB = "glTF-binary".getBytes(StandardCharsets.US_ASCII);
    HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Serves the given path/body pairs on localhost; returns the base URL. */
    String serve(Object... files) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (int i = 0; i < files.length; i += 2) {
            byte[] body = (byte[]) files[i + 1];
            server.createContext((String) files[i], x -> {
                // The exact body length is announced, so the client reads a fixed-length body.
                x.sendResponseHeaders(200, body.length);
                x.getResponseBody().write(body);
                x.close();
            });
        }
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    static String file(byte[] bytes) throws Exception {
        File f = File.createTempFile("model", ".glb");
        f.deleteOnExit();
        Files.write(f.toPath(), bytes);
        return f.getPath();
    }

    Object add(String name, int type, String uri, Object transformation) {
        return call(OC, "addNode", map("name", name, "type", type, "uri", uri, "transformation", transformation));
    }

    FilamentAsset asset(String name) {
        return (FilamentAsset) view.modelRenderer.assets.get(name);
    }

    float[] placed(String name) {
        // The transform is looked up by the asset's root entity.
        return view.modelRenderer.engine.transformManager.transforms.get(asset(name).root);
    }

    static double[] d(float[] f) {
        double[] out = new double[f.length];
        for (int i = 0; i < f.length; i++) out[i] = f[i];
        return out;
    }

    void touch(int action, float... xy) {
        // Coordinates come in x, y pairs, one pair per pointer, and each pointer's id is its
        // index.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        view.glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    void hit(float x, float y, float z) {
        view.session.hitResults.clear();
        // Clearing first leaves exactly one hit result, at (x, y, z).
        view.session.hitResults.add(new HitResult(Pose.makeTranslation(x, y, z), 1, null));
    }

    @Test
    public void addNodeLoadsTheModelByItsTypeAndFramesPlaceIt() throws Exception {
        String url = serve("/m/scene.gltf", "{\"buffers\":[{\"uri\":\"mesh.bin\"}]}".getBytes(StandardCharsets.UTF_8),
                "/m/mesh.bin", new byte[]{7, 8}, "/car.glb", GLB);
        init();
        // androidScaleFactor 2 scales every placed model, which is why the expected matrices below
        // are doubled.
        assertFalse(send(OC, "init", map("androidScaleFactor", 2.0)).done);
        assertEquals(asList(true, true, true), asList(add("scene", 0, url + "/m/scene.gltf", null),
                add("car", 1, url + "/car.glb", list(TURNED)), add("file", 2, file(GLB), null)));
        flush();
        assertEquals(asList("scene", "car", "file"), asList(view.modelRenderer.assets.keySet().toArray()));
        // The glTF's buffer uri mesh.bin is fetched relative to the scene URL and stored under
        // that name.
        assertEquals(ByteBuffer.wrap(new byte[]{7, 8}), asset("scene").resources.get("mesh.bin"));
        assertTrue(view.modelRenderer.scene.entities.contains(asset("car").entities[1]));
        frame();
        double[] doubled = TURNED.clone();
        // Only entries 0 to 11 are doubled, so the rotation columns scale and the translation
        // stays (1, 2, 3).
        for (int i = 0; i < 12; i++) doubled[i] *= 2;
        assertMatrix(doubled, d(placed("car")));
        // A node added with a null transformation still gets the scale, so its entry 0 is 2.
        assertEquals(2f, placed("scene")[0], 0);
        assertNull(call(OC, "transformationChanged", map("name", "car", "transformation", list(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 4, 5, 6, 1))));
        frame();
        // After transformationChanged, entry 0 is the scale 2 and entry 12 is the new x of 4.
        assertEquals(asList(2f, 4f), asList(placed("car")[0], placed("car")[12]));
    }

    @Test
    public void unsupportedTypesAndFailedLoadsAreReported() throws Exception {
        init();
        String glb = file(GLB), junk = file(new byte[]{1, 2, 3});
        // Type 9 is refused at once. Types 3 and 4, and a missing path, are accepted, and each
        // reports a load error only after flush.
        assertEquals(false, add("x", 9, glb, null));
        assertFalse(view.nodes.containsKey("x"));
        assertEquals(asList(true, true, true, true), asList(add("a", 3, glb, null), add("b", 4, glb, null),
                add("c", 2, "/no/such.glb", null), add("d", 2, junk, null)));
        flush();
        assertEquals(asList("onError:Unsupported node type 9", "onError:Error loading model: " + glb, "onError:Error loading model: " + glb,
                "onError:Error loading model: /no/such.glb"), said(VC));
        assertTrue(view.modelRenderer.assets.isEmpty());
    }

    @Test
    public void anchoredNodesFollowTheirAnchorUntilRemoved() throws Exception {
        init();
        call(AC, "addAnchor", map("type", 0, "name", "door", "transformation", list(TURNED)));
        Map<String, Object> lamp = map("name", "lamp", "type", 2, "uri", file(GLB), "transformation", list(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1));
        // An unknown anchor name, or no anchor map at all, answers false.
        assertEquals(false, call(OC, "addNodeToPlaneAnchor", map("node", lamp, "anchor", map("name", "gate"))));
        assertEquals(false, call(OC, "addNodeToPlaneAnchor", map("node", lamp)));
        assertEquals(true, call(OC, "addNodeToPlaneAnchor", map("node", lamp, "anchor", map("name", "door"))));
        assertEquals(asList("lamp"), view.anchorNodes.get("door"));
        flush();
        frame();
        // The anchor's 90 degree turn about Y leaves the node's local offset (0, 1, 0) unchanged,
        // so the anchor's translation (1, 2, 3) becomes (1, 3, 3).
        assertMatrix(new double[]{0, 0, -1, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 3, 3, 1}, d(placed("lamp")));
        int[] entities = asset("lamp").entities;
        assertNull(call(OC, "removeNode", map("name", "lamp")));
        assertTrue(view.nodes.isEmpty() && view.anchorNodes.get("door").isEmpty() && view.modelRenderer.assets.isEmpty());
        // Removing the node also takes its entities out of the scene.
        assertFalse(view.modelRenderer.scene.entities.contains(entities[0]));
    }

    void endsWith(String method, double[] transform) {
        // The end event is the third of start, change and end, and it carries the node's name and
        // final transform.
        assertEquals(3, events(OC).size());
        Map<?, ?> end = (Map<?, ?>) events(OC).get(2).arguments;
        assertEquals(asList(method, "n"), asList(events(OC).get(2).method, end.get("name")));
        assertMatrix(transform, end.get("transform"));
    }

    @Test
    public void panMovesTheNodeInItsAnchorSpaceAndReportsStartChangeEnd() throws Exception {
        init("handlePans", true);
        frame();
        call(AC, "addAnchor", map("type", 0, "name", "door", "transformation", list(TURNED)));
        call(OC, "addNodeToPlaneAnchor", map("node", map("name", "n", "type", 2, "uri", file(GLB)), "anchor", map("name", "door")));
        hit(1, 2, 3);
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        // Pointer index 1 in the action's high bits (0x100) adds the second finger, which makes
        // this a two-finger gesture.
        touch(MotionEvent.ACTION_POINTER_DOWN | 0x100, 5, 5, 50, 5);
        hit(1, 2, 2);
        // The hit moves to (1, 2, 2). Relative to the door anchor that offset is (0, 0, -1), and
        // turning it back by the anchor's 90 degree Y rotation gives the end translation (1, 0,
        // 0).
        touch(MotionEvent.ACTION_MOVE, 6, 6);
        touch(MotionEvent.ACTION_UP, 6, 6);
        assertEquals(asList("onPanStart:n", "onPanChange:n"), said(OC).subList(0, 2));
        endsWith("onPanEnd", new double[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1});
        frame();
        // Nothing was reported on the view channel during the gesture or the frame after it.
        assertTrue(events(VC).isEmpty());
    }

    @Test
    public void rotationTurnsTheNodeAboutYAndReportsStartChangeEnd() throws Exception {
        init("handleRotation", true);
        frame();
        add("n", 2, file(GLB), list(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, -1, 1));
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_POINTER_DOWN | 0x100, 0, 0, 100, 0);
        // The second finger goes from (100, 0) to (0, 100) around the first at the origin, a
        // quarter turn. The end transform has TURNED's rotation and keeps the position (0, 0, -1).
        touch(MotionEvent.ACTION_MOVE, 0, 0, 0, 100);
        touch(MotionEvent.ACTION_UP, 0, 0);
        assertEquals(asList("onRotationStart:n", "onRotationChange:n"), said(OC).subList(0, 2));
        endsWith("onRotationEnd", new double[]{0, 0, -1, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, -1, 1});
    }
}
