// Stand-in for media3's ParsableByteArray: bytes with a read position and a limit.
package util;

public final class Buffer {
    public byte[] data = new byte[0];
    public int position;
    public int limit;
}
