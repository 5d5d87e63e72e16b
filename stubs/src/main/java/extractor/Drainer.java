// Stand-in for media3's CeaUtil.consume: hands caption bytes to the outputs; with no outputs the bytes are skipped.
package extractor;

import util.Buffer;

public final class Drainer {
    private Drainer() {}

    /** Consumes the buffer's remaining bytes (the SEI messages up to timeUs). */
    public static void drainUntil(long timeUs, Buffer buffer, Object outputs) {
        buffer.position = buffer.limit;
    }

    /** Consumes all remaining bytes. */
    public static void drainAll(long timeUs, Buffer buffer, Object outputs) {
        buffer.position = buffer.limit;
    }
}
