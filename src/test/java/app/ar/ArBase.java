/*
 * Robolectric fixture shared by the AR tests. Helpers send calls on the view's channels, and they
 * read back the method calls the view sent to Flutter. Other helpers run the main looper so that
 * posted work, frames and layout take effect. After each test the ArCoreApk availability flags are
 * restored and every registered view is disposed.
 */
package app.ar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import base.FlutterEngine;
import channels.BinaryMethodCodec;
import channels.MethodCall;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Pose;
import com.tallavex.realestate.Dart;
import com.tallavex.realestate.MainActivity;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import message.BaseCodec;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** MainActivity started and one AR view (id 7) created through flutter/platform_views_2, as Flutter does. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.ar")
public abstract class ArBase {
    /**
     * The channel names end in the view id 7, which matches the id used in createView.
     */
    static final String VC = "com.tallavex.realestate/ar_view_7", AC = "com.tallavex.realestate/ar_anchors_7",
            OC = "com.tallavex.realestate/ar_objects_7";
    final ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity act = ctl.get();
    AndroidARView view;

    @Before
    public void createView() {
        // The creation params are the codec's encoding of an empty map; flip makes the written
        // bytes readable before they are copied into the array.
        ByteBuffer b = (ByteBuffer) BaseCodec.INSTANCE.encodeMessage(new HashMap<>()).flip();
        byte[] params = new byte[b.remaining()];
        b.get(params);
        Dart.call(act, "flutter/platform_views_2", "create", map("id", 7, "viewType", "com.tallavex.realestate/ar_view", "params", params));
        // The view is read back from the static registry under the id passed in the create call.
        view = AndroidARView.registry.get(7);
    }

    @After
    public void reset() {
        ArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_INSTALLED;
        ArCoreApk.declineInstall = false;
        // A copy is iterated because dispose may change the registry while the loop runs.
        for (AndroidARView v : new ArrayList<>(AndroidARView.registry.values())) v.dispose();
    }

    static Map<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        // Keys sit at even indices, each followed by its value; an odd-length argument list throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static ArrayList<Double> list(double... v) {
        ArrayList<Double> l = new ArrayList<>();
        for (double d : v) l.add(d);
        return l;
    }

    /** Rotation of 90 degrees about Y, then translation (1, 2, 3); column-major. */
    static final double[] TURNED = {0, 0, -1, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 2, 3, 1};

    /**
     * Same pose as TURNED: the quaternion (0, sqrt(0.5), 0, sqrt(0.5)) is a 90 degree turn about
     * Y, with translation (1, 2, 3).
     */
    static Pose turned() {
        float h = (float) Math.sqrt(0.5);
        return new Pose(new float[]{1, 2, 3}, new float[]{0, h, 0, h});
    }

    static void assertMatrix(double[] want, Object got) {
        // Accepts either a double array or a list of numbers, and each of the 16 entries must
        // match within 1e-5.
        double[] g = got instanceof double[] ? (double[]) got : ((List<?>) got).stream().mapToDouble(o -> ((Number) o).doubleValue()).toArray();
        assertEquals(16, g.length);
        for (int i = 0; i < 16; i++) assertEquals("[" + i + "]", want[i], g[i], 1e-5);
    }

    FlutterEngine.Reply send(String ch, String m, Object a) {
        return Dart.send(act, ch, m, a);
    }

    Object call(String ch, String m, Object a) {
        return send(ch, m, a).result();
    }

    void init(Object... kv) {
        call(VC, "init", map(kv));
    }

    List<MethodCall> events(String ch) {
        return act.flutterEngine.callsOn(ch, BinaryMethodCodec.INSTANCE);
    }

    /** "method:arguments" of each event sent to Flutter on the channel. */
    List<String> said(String ch) {
        List<String> out = new ArrayList<>();
        // List arguments show only their first element, which is why the tests compare onError
        // entries as plain messages.
        for (MethodCall c : events(ch)) out.add(c.method + ":" + (c.arguments instanceof List ? ((List<?>) c.arguments).get(0) : c.arguments));
        return out;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the view's background work, then runs what it handed to the main thread. */
    void flush() throws Exception {
        view.executor.submit(() -> { }).get();
        idle();
    }

    void frame() {
        // The render is only requested here; idling the main looper is what runs it.
        view.glSurfaceView.requestRender();
        idle();
    }

    void layout(int w, int h) {
        View v = view.getView();
        // EXACTLY specs force a size of w by h before layout places the view at the origin.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        idle();
    }
}
