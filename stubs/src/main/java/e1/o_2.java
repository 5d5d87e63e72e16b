// Stand-in for media3's RtspClient (renamed): only the members this app uses. RTSP playback is not part of this app.
package e1;

import android.net.Uri;
import android.util.SparseArray;
import java.util.List;

public abstract class o_2 {
    public final SparseArray u = new SparseArray();
    public c6.n_2 v;
    public r_2 p;
    public Playback q;
    public Channel x;
    public String r;
    public Uri w;
    public z8.a_2 y;
    public String z;
    public boolean F;
    public d0_2.AuthInfo C;
    public n_2 B;
    public long A;
    public int D;
    public long H;

    /** Sets up the next track. */
    public abstract void b();

    /** Reports a failure to the session listener. */
    public static void a(o_2 client, Exception error) {
        client.p.e(String.valueOf(error.getMessage()), error);
    }

    public interface Playback {
        void d(long startPositionUs, d6.i0_2 trackTimings);
    }

    public interface Channel {
        void b(List lines);
    }
}
