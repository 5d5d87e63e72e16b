// Stand-in for media3's RtspMessageChannel sender: outputStream is the socket's output stream.
package e1;

import java.io.OutputStream;

public class RtspMessageWriter {
    public final OutputStream outputStream;

    public RtspMessageWriter(OutputStream out) {
        this.outputStream = out;
    }
}
