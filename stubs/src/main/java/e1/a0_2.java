// Stand-in for media3's RtspMessageChannel sender (renamed): p is the socket's output stream.
package e1;

import java.io.OutputStream;

public class a0_2 {
    public final OutputStream p;

    public a0_2(OutputStream out) {
        this.p = out;
    }
}
