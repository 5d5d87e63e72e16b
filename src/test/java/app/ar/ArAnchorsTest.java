/*
 * Drives the AR view's anchor channel the way Flutter would, then checks the view's own maps and
 * the session it holds. Local anchors are placed from a column-major 4x4 matrix, queried and
 * removed. Invalid requests are refused, and cloud anchors are hosted and resolved, with their
 * results and errors arriving only after a frame is rendered.
 */
package app.ar;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import channels.FlutterException;
import com.google.ar.core.Anchor;
import com.google.ar.core.Config;
import com.google.ar.core.Session;
import java.util.Map;
import org.junit.Test;

public class ArAnchorsTest extends ArBase {
    /**
     * A null argument is still put into the map as a null value under its key.
     */
    Object add(String name, Object type, Object transformation) {
        return call(AC, "addAnchor", map("type", type, "name", name, "transformation", transformation));
    }

    @Test
    public void addAnchorPlacesAnAnchorAtThatPoseAndRemoveAnchorForgetsIt() {
        init();
        assertEquals(true, add("door", 0, list(TURNED)));
        Anchor a = view.anchors.get("door");
        assertTrue(view.session.anchors.contains(a));
        assertMatrix(TURNED, call(VC, "getAnchorPose", map("anchorId", "door")));
        assertTrue(view.anchorNodes.get("door").isEmpty());
        // Index 13 of a column-major matrix is the y translation, which is 2 in TURNED.
        assertEquals(2f, view.transforms.get("door")[13], 0);
        // The reply is not awaited here; the effect of removeAnchor is checked on the maps and the
        // session below.
        assertFalse(send(AC, "removeAnchor", map("name", "door")).done);
        assertFalse(view.session.anchors.contains(a));
        assertTrue(view.anchors.isEmpty() && view.anchorNodes.isEmpty() && view.transforms.isEmpty());
        assertThrows(FlutterException.class, () -> call(VC, "getAnchorPose", map("anchorId", "door")));
    }

    @Test
    public void aScaledMatrixGivesARigidPoseAndIsKeptAsGiven() {
        init();
        double[] scaled = TURNED.clone();
        // Doubling entries 0 to 10 scales the three axis columns and leaves the translation at 12
        // to 14 alone. The pose still comes back as TURNED, while the stored transform keeps the
        // scaled value, e.g. entry 2 goes from -1 to -2.
        for (int i = 0; i < 11; i++) scaled[i] *= 2;
        add("big", 0, list(scaled));
        assertMatrix(TURNED, call(VC, "getAnchorPose", map("anchorId", "big")));
        assertEquals(-2f, view.transforms.get("big")[2], 0);
        // Adding under an existing name replaces the anchor: an identity rotation with translation
        // (4, 5, 6) gives tx 4.
        add("big", 0, list(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 4, 5, 6, 1));
        assertEquals(4f, view.anchors.get("big").getPose().tx(), 0);
    }

    @Test
    public void badAnchorRequestsAnswerFalseAndPlaceNothing() {
        // Before init there is no session, so even a valid request answers false.
        assertEquals(false, add("a", 0, list(TURNED)));
        init();
        assertEquals(asList(false, false, false, false, false),
                asList(add("a", 1, list(TURNED)), add("a", null, list(TURNED)), add(null, 0, list(TURNED)), add("a", 0, null),
                        add("a", 0, list(new double[16]))));
        assertTrue(view.anchors.isEmpty() && view.session.anchors.isEmpty() && view.transforms.isEmpty());
    }

    @Test
    public void cloudAnchorsAreHostedAndResolvedOnLaterFrames() {
        init();
        send(AC, "initGoogleCloudAnchorMode", null);
        Session s = view.session;
        Config c = s.getConfig();
        assertEquals(asList(Config.CloudAnchorMode.ENABLED, Config.UpdateMode.LATEST_CAMERA_IMAGE, Config.FocusMode.AUTO),
                asList(c.cloudAnchorMode, c.updateMode, c.focusMode));
        add("door", 0, list(TURNED));
        Anchor local = view.anchors.get("door");
        assertEquals(true, call(AC, "uploadAnchor", map("name", "door", "ttl", 30)));
        // Hosting completes only on a frame, so no event has been sent yet.
        assertTrue(events(AC).isEmpty());
        frame();
        assertEquals(asList("onCloudAnchorUploaded:{name=door, cloudanchorid=cloud-anchor-1}"), said(AC));
        // After hosting, the name points to a new anchor, and the local one is detached from the
        // session.
        assertNotSame(local, view.anchors.get("door"));
        assertFalse(s.anchors.contains(local));
        assertTrue(view.cloudAnchorHandler.anchors.isEmpty());
        s.resolvedPose = turned();
        assertFalse(send(AC, "downloadAnchor", map("cloudanchorid", "abc")).done);
        frame();
        Map<?, ?> got = (Map<?, ?>) events(AC).get(1).arguments;
        assertEquals(asList("onAnchorDownloadSuccess", "abc", 0), asList(events(AC).get(1).method, got.get("cloudanchorid"), got.get("type")));
        assertMatrix(TURNED, got.get("transformation"));
    }

    @Test
    public void cloudAnchorFailuresAreReported() {
        send(AC, "initGoogleCloudAnchorMode", null);
        // Before init the failure is reported on the view channel, not on the anchor channel.
        assertEquals(asList("onError:Error initializing cloud anchor mode: Session is null"), said(VC));
        init();
        add("door", 0, list(TURNED));
        assertThrows(FlutterException.class, () -> call(AC, "uploadAnchor", map("name", "door")));
        send(AC, "initGoogleCloudAnchorMode", null);
        view.session.cloudOutcome = Anchor.CloudAnchorState.ERROR_NOT_AUTHORIZED;
        call(AC, "uploadAnchor", map("name", "door"));
        send(AC, "downloadAnchor", map("cloudanchorid", "abc"));
        frame();
        // Entries 1 and 2 are checked because entry 0 is the earlier init error.
        assertEquals(asList("onError:Error uploading anchor, state ERROR_NOT_AUTHORIZED", "onError:Error downloading anchor, state ERROR_NOT_AUTHORIZED"),
                said(VC).subList(1, 3));
        assertTrue(events(AC).isEmpty());
        assertSame(view.anchors.get("door"), view.session.anchors.get(0));
    }
}
